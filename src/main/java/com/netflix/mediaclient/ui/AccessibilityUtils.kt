package com.netflix.mediaclient.ui

/** Returns the screens' strings unchanged (the strings are not hidden here). */
object AccessibilityUtils {
    @JvmStatic
    fun decodeString(value: String): String = value

    @JvmStatic
    fun decodeUiString(value: String): String = value
}
