package com.netflix.mediaclient.util

import app.lifecycle2.MessageStatusError
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError

/** Turns a failed request's error into the SDK status that its callers report. */
object CloudSaveClient {
    @JvmStatic
    fun toErrorStatus(error: VolleyError?): MessageStatusError {
        val status = when (error) {
            is StatusCodeError -> error.statusCode
            is ServerError -> StatusCode.SERVER_ERROR
            else -> StatusCode.NETWORK_ERROR
        }
        return MessageStatusError(status).also { it.message = error?.message }
    }
}
