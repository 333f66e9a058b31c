package com.netflix.mediaclient.util

import com.netflix.nfgsdk.internal.PlatformClientContext

/** The platform's client context for the SDK's databases, and the version of their schema. */
object DatabaseHolder {
    @JvmField
    var version: Int = 1

    @Volatile
    private var clientContext: PlatformClientContext? = null

    @JvmStatic
    fun setClientContext(context: PlatformClientContext?) {
        clientContext = context
    }

    @JvmStatic
    fun getClientContext(): PlatformClientContext? = clientContext
}
