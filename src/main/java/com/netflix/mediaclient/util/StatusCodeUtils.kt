package com.netflix.mediaclient.util

import com.netflix.mediaclient.StatusCode

/** Sorts status codes. */
object StatusCodeUtils {
    /** Whether [code] tells that the server could not be reached, so an offline check may help. */
    @JvmStatic
    fun isNetworkError(code: StatusCode?): Boolean = when (code) {
        StatusCode.NETWORK_ERROR, StatusCode.UNKNOWN_HOST, StatusCode.SOCKET_TIMEOUT,
        StatusCode.CONNECTION_FAILED, StatusCode.d, StatusCode.v0 -> true
        else -> false
    }
}
