package com.netflix.mediaclient.ui

import android.content.Intent

/** The extras that every SDK screen's intent carries. */
object NetflixActivity {
    const val EXTRA_SESSION_KEY = "netflix_activity_session_key"

    @JvmStatic
    fun addNetflixActivitySessionKey(intent: Intent, sessionKey: String?) {
        intent.putExtra(EXTRA_SESSION_KEY, sessionKey)
    }

    @JvmStatic
    fun getNetflixActivitySessionKey(intent: Intent?): String? = intent?.getStringExtra(EXTRA_SESSION_KEY)
}
