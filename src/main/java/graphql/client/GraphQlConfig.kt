/*
 * Carries the GraphQL base URL and wraps the data request sender in the Volley-backed engine used
 * by the Apollo transport.
 */
package graphql.client

import app.request.DataRequestSender
import graphql.config.GraphQlConfigSource
import netflix.graphql.transport.VolleyHttpEngine

internal class GraphQlConfig(
    val graphQlBaseUrl: String,
    dataRequestSender: DataRequestSender,
) : GraphQlConfigSource {
    // Built once, when the config is created.
    val requestSenderAdapter = VolleyHttpEngine(dataRequestSender)
}
