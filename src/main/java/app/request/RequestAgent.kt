package app.request

import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** The agent that sends the SDK's requests and holds its GraphQL repository. */
interface RequestAgent : Agent, DataRequestSender {
    fun getGraphQLRepository(): GraphQLRepository
}
