package com.netflix.nfgsdk.internal.graphql.api

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query

/** Runs the SDK's GraphQL operations for the current profile. */
interface GraphQLRepository {
    suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D>

    /** Runs [query] for the profile [profileGuid]; [requestUuid] names the request. */
    suspend fun <D : Query.Data> fetchForProfile(query: Query<D>, profileGuid: String?, requestUuid: String?): ApolloResponse<D>

    suspend fun <D : Query.Data> query(query: Query<D>): ApolloResponse<D> = execute(query)

    suspend fun <D : Mutation.Data> mutate(mutation: Mutation<D>): ApolloResponse<D> = execute(mutation)

    suspend fun <D : Query.Data> executeQuery(query: Query<D>): ApolloResponse<D> = execute(query)

    suspend fun <D : Mutation.Data> executeMutation(mutation: Mutation<D>): ApolloResponse<D> = execute(mutation)
}
