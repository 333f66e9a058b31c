package app.request

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** The agent that sends the SDK's requests and holds its GraphQL repository. */
interface RequestAgent : AgentInterceptor {
    val graphQLRepository: GraphQLRepository
}
