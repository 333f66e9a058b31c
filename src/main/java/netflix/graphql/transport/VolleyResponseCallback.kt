/*
 * Resumes a suspended HTTP call from the request's callbacks. A response with a body resumes it
 * with an Apollo HttpResponse, while a missing body or an IOException resumes it with an
 * exception. A continuation can be resumed only once, so only one of these paths may run per
 * request.
 */
package netflix.graphql.transport

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okio.BufferedSource

/**
 * Implementation of [NetflixApolloMslVolleyRequest.Callback] that will resume a
 * [CancellableContinuation] on the appropriate callback methods.
 *
 * @param continuation the continuation to resume with available data.
 */
internal class VolleyResponseCallback(
    private val continuation: CancellableContinuation<HttpResponse>,
) : NetflixApolloMslVolleyRequest.Callback {

    override fun onResponse(
        statusCode: Int,
        headers: List<HttpHeader>,
        bodySource: BufferedSource?,
    ) {
        // A null body fails the call with a NullPointerException carrying the status code, so the
        // caller never receives a response without a body.
        val bodyNotNullSource = bodySource
            ?: return continuation.resumeWithException(
                NullPointerException("bodySource was null, statusCode = $statusCode"),
            )

        val response = HttpResponse.Builder(statusCode)
            .body(bodyNotNullSource)
            .addHeaders(headers)
            .build()

        continuation.resume(response)
    }

    override fun onFailure(ex: IOException) {
        // Wrapping the error in ApolloNetworkException lets Apollo-level callers recognise it as a
        // network failure, and the IOException is kept as its cause.
        val exException =
            ApolloNetworkException("Failed to execute GraphQL http network request", ex)

        continuation.resumeWithException(exException)
    }
}
