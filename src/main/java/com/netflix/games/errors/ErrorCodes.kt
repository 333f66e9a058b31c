package com.netflix.games.errors

import com.netflix.mediaclient.StatusCode

/** Names the SDK's result codes for logs and client events. */
object ErrorCodes {
    @JvmStatic
    fun getErrorString(code: Int): String = StatusCode.fromValue(code)?.name ?: code.toString()
}
