package app.apollo

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpRequestComposer as ApolloHttpRequestComposer

/**
 * Composes each operation's HTTP request for the given endpoint. The operations hold no document, so
 * each is sent as a persisted operation: its name, its variables and its id as the persisted query's key.
 */
class HttpRequestComposer(serverUrl: String) : ApolloHttpRequestComposer {
    private val composer = DefaultHttpRequestComposer(serverUrl)

    override fun <D : Operation.Data> compose(apolloRequest: ApolloRequest<D>): HttpRequest =
        composer.compose(apolloRequest.newBuilder().sendDocument(false).sendApqExtensions(true).build())
}
