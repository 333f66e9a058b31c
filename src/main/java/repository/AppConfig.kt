package repository

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import graphql.client.ApolloClientFactory

/** The GraphQL repository over the Apollo client that the factory builds. */
internal class AppConfig(private val factory: ApolloClientFactory) : GraphQLRepository {

    @Suppress("UNCHECKED_CAST")
    override suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D> =
        when (operation) {
            is Query<*> -> factory.apolloClient.query(operation as Query<Query.Data>).execute()
            is Mutation<*> -> factory.apolloClient.mutation(operation as Mutation<Mutation.Data>).execute()
            else -> throw IllegalArgumentException("Unsupported operation ${operation.name()}")
        } as ApolloResponse<D>

    override suspend fun <D : Query.Data> fetchForProfile(
        query: Query<D>,
        profileGuid: String?,
        requestUuid: String?
    ): ApolloResponse<D> = factory.apolloClient.query(query).execute()
}
