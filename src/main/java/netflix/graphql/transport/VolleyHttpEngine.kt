package netflix.graphql.transport

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpEngine
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.request.DataRequestSender

/**
 * HTTP network transport for apollo clients that sends requests through a provided
 * [DataRequestSender].
 *
 * It transparently converts Apollo HTTP bindings ([HttpRequest] and [HttpResponse]) to similar
 * resources understood by the [DataRequestSender] interface.
 *
 * @param dataRequestSender mechanism to enqueue HTTP requests.
 */
internal class VolleyHttpEngine(
    private val dataRequestSender: DataRequestSender,
) : HttpEngine {

    override suspend fun execute(request: HttpRequest): HttpResponse =
        suspendCancellableCoroutine { continuation ->

            // convert from Apollo to internal request type
            val responseCallback = VolleyResponseCallback(continuation)
            val volleyRequest =
                NetflixApolloMslVolleyRequest(
                    httpRequest = request,
                    callback = responseCallback,
                )

            val isEnqueued = dataRequestSender.enqueueRequest(volleyRequest)

            // Immediately resume with failure if the request isn't properly queued
            if (!isEnqueued) {
                // A request that never enters the queue gets no callback, so the continuation is
                // resumed here. Without this the coroutine would stay suspended forever.
                responseCallback.onFailure(
                    IOException("Could not add to queue, likely sending when profile not ready?"),
                )
            }

            // Cancelling the awaiting coroutine also cancels the queued request.
            continuation.invokeOnCancellation {
                volleyRequest.cancel()
            }
        }

    /**
     * Nothing to release, since the sender is supplied from outside and not owned here.
     */
    override fun dispose() {}

    companion object {
        private const val CIPHERTEXT_LENGTH = 32767

        private var transportXorKey: CharArray? = null

        @JvmStatic
        @Suppress("detekt:MagicNumber")
        fun xorDecodeTransport(ciphertext: String): String {
            // The key is built lazily and cached, with identical values on every build. It uses
            // offset 36, so it differs from the auth decoder's key and the two decoders cannot be
            // swapped.
            val key = transportXorKey
                ?: CharArray(CIPHERTEXT_LENGTH).also { k ->
                    var xcrc = 3
                    for (i in 0 until CIPHERTEXT_LENGTH) {
                        xcrc = (xcrc + (xcrc xor i) + 36) % 63
                        k[i] = xcrc.toChar()
                    }
                    transportXorKey = k
                }
            val cs = ciphertext.toCharArray()
            // Input must be at most 32767 chars. Applying the decoder twice returns the original
            // string.
            for (i in cs.indices) cs[i] = (cs[i].code xor key[i].code).toChar()
            return String(cs)
        }
    }
}
