package com.netflix.nfgsdk.internal.graphql.impl.request

import app.lifecycle2.MessageStatusError
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.valueOf
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import java.io.IOException
import okio.Buffer
import okio.BufferedSource

/** An Apollo HTTP request sent as a GraphQL message-security request; [callback] gets its outcome. */
class NetflixApolloMslVolleyRequest(
    private val httpRequest: HttpRequest,
    private val callback: Callback,
) : GraphQLMSLVolleyRequest<String>() {

    interface Callback {
        fun onResponse(statusCode: Int, headers: List<HttpHeader>, bodySource: BufferedSource?)

        fun onFailure(ex: IOException)
    }

    override val requestHeaders: MutableMap<String, String> =
        httpRequest.headers.associateTo(HashMap()) { it.name to it.value }

    override val requestMethod: Int
        get() = if (httpRequest.method == HttpMethod.Get) 0 else 1

    override fun getOperationName(): String = httpRequest.headers.valueOf(OPERATION_NAME_HEADER) ?: ""

    /** The operation as Apollo composed it. */
    override fun getRequestBody(): String = Buffer().also { httpRequest.body?.writeTo(it) }.readUtf8()

    override fun onPrepareHeaders() {}

    override fun parseData(data: String): String = data

    override fun deliverSuccess(response: Any?) {
        callback.onResponse(200, emptyList(), Buffer().writeUtf8(response as String))
    }

    override fun onMslError(statusCode: MessageStatusError?) {
        callback.onFailure(IOException(statusCode?.toString()))
    }

    /** The URL is left to setupUrl, which reads the request agent's configured endpoint for each request. */
    override fun cancelRequest() {}

    private companion object {
        const val OPERATION_NAME_HEADER = "X-APOLLO-OPERATION-NAME"
    }
}
