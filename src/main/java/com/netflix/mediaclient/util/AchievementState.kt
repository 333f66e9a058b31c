package com.netflix.mediaclient.util

import android.webkit.WebSettings

/** Sets up the web views that show outside links: scripts and page storage on, no file access. */
object AchievementState {
    @JvmStatic
    fun configure(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false
        settings.allowContentAccess = false
    }
}
