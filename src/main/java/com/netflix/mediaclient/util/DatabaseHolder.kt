package com.netflix.mediaclient.util

import com.netflix.nfgsdk.internal.PlatformClientContext

/** Holds the platform's client context for code that has no other way to it, and the cache format version. */
object DatabaseHolder {
    @JvmField
    var version: Int = 1

    private var clientContext: PlatformClientContext? = null

    @JvmStatic
    fun setClientContext(context: PlatformClientContext) {
        clientContext = context
    }

    @JvmStatic
    fun getClientContext(): PlatformClientContext? = clientContext
}
