package com.netflix.mediaclient.util

import android.content.Context

/** String preferences of the SDK, kept in the same store as PreferenceUtils; a null value removes the key. */
object PrefsStore {
    fun get(context: Context, key: String, def: String?): String? = PreferenceUtils.getString(context, key, def)

    fun put(context: Context, key: String, value: String?): Boolean = PreferenceUtils.putString(context, key, value)
}
