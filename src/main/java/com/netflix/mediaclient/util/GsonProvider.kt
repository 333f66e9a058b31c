package com.netflix.mediaclient.util

import com.google.gson.Gson

/** The SDK's shared Gson instance. */
object GsonProvider {
    @JvmField
    val gson: Gson = Gson()
}
