package com.netflix.nfgsdk.internal.graphql.api

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query

/** Runs the SDK's GraphQL operations for the current profile. */
interface GraphQLRepository {
    suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D>

    /** Runs [operation] with the caller's request [options]; [requestName] names the request. */
    suspend fun <D : Operation.Data> execute(operation: Operation<D>, options: Any?, requestName: String?): ApolloResponse<D> = execute(operation)

    /** Runs [query] for the profile [profileGuid]; [requestUuid] names the request. */
    suspend fun <D : Query.Data> fetchForProfile(query: Query<D>, profileGuid: String?, requestUuid: String?): ApolloResponse<D>

    suspend fun <D : Query.Data> query(query: Query<D>): ApolloResponse<D> = execute(query)

    suspend fun <D : Mutation.Data> mutate(mutation: Mutation<D>): ApolloResponse<D> = execute(mutation)

    suspend fun <D : Mutation.Data> a(mutation: Mutation<D>): ApolloResponse<D> = mutate(mutation)

    /** Runs [query] for the current profile; [requestUuid] names the request. */
    suspend fun <D : Query.Data> query(query: Query<D>, requestUuid: String?): ApolloResponse<D> = fetchForProfile(query, null, requestUuid)

    /** Runs [mutation] with the caller's request [options]; [requestUuid] names the request. */
    suspend fun <D : Mutation.Data> mutate(mutation: Mutation<D>, options: Any?, profileGuid: String?, retry: Boolean = false, requestUuid: String?): ApolloResponse<D> =
        execute(mutation, options, requestUuid)

    suspend fun <D : Query.Data> executeQuery(query: Query<D>): ApolloResponse<D> = execute(query)

    suspend fun <D : Mutation.Data> executeMutation(mutation: Mutation<D>): ApolloResponse<D> = execute(mutation)
}
