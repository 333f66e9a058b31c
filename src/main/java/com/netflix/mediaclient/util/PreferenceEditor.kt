package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

/** Batches edits to the SDK's shared preferences until [commit]. */
class PreferenceEditor(context: Context) {
    val editor: SharedPreferences.Editor =
        context.getSharedPreferences(PreferenceUtils.PREFS_NAME, Context.MODE_PRIVATE).edit()

    fun remove(key: String) {
        editor.remove(key)
    }

    fun commit(): Boolean = editor.commit()
}
