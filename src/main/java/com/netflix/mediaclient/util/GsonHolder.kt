package com.netflix.mediaclient.util

import com.google.gson.Gson

/** One shared Gson instance. */
object GsonHolder {
    @JvmField
    val GSON: Gson = Gson()

    fun gson(): Gson = GSON
}
