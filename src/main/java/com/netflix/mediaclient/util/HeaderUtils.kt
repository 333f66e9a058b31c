package com.netflix.mediaclient.util

import android.content.Context
import storage.Constants

/** Adds the headers that every request of the SDK carries. */
object HeaderUtils {
    @JvmStatic
    fun addHeaders(context: Context?, headers: MutableMap<String, String>) {
        context?.packageName?.let { headers["X-Netflix.client.package"] = it }
    }

    /** Adds the user's app language, when there is one. */
    @JvmStatic
    fun addLanguageHeaders(context: Context?, headers: MutableMap<String, String>, constants: Constants, language: String?) {
        if (!language.isNullOrEmpty()) headers["Accept-Language"] = language
    }
}
