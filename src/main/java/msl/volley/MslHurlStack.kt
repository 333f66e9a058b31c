package msl.volley

import android.content.Context
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.HttpResponse
import com.android.volley.toolbox.HurlStack
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import settings.RequestConfig
import java.io.IOException

/**
 * The request queue's HTTP stack: a message-security request builds and sends its own message and
 * hands back the response it read; any other request goes out as plain HTTP.
 */
class MslHurlStack(context: Context, val config: RequestConfig) : HurlStack() {
    val context: Context = context.applicationContext ?: context

    override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
        if (request !is MSLVolleyRequest<*>) return super.executeRequest(request, additionalHeaders)
        val headers = HashMap(request.buildHeaders())
        headers.putAll(additionalHeaders)
        val response = request.buildMslRequest(headers) ?: throw IOException("no response to " + request.url)
        return HttpResponse(
            response.statusCode,
            response.headers.map { Header(it.key, it.value) },
            response.body,
        )
    }
}
