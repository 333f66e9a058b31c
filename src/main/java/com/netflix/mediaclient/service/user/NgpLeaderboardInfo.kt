package com.netflix.mediaclient.service.user

import android.content.Context

/** The language that the current profile's leaderboards and other texts are asked for in. */
class NgpLeaderboardInfo private constructor(val context: Context) {
    @Volatile
    var language: String? = null
        private set

    fun setLanguage(language: String?) {
        this.language = language
    }

    companion object {
        @Volatile
        private var instance: NgpLeaderboardInfo? = null

        @JvmStatic
        fun getInstance(context: Context): NgpLeaderboardInfo =
            instance ?: synchronized(this) {
                instance ?: NgpLeaderboardInfo(context.applicationContext ?: context).also { instance = it }
            }
    }
}
