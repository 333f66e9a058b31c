package com.netflix.mediaclient.ui.web_view

/** Returns the external link screen's strings unchanged (the strings are not hidden here). */
object SocialWebChromeClient {
    @JvmStatic
    fun decodeString(value: String): String = value
}
