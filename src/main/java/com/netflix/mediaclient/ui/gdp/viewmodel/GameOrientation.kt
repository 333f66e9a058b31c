package com.netflix.mediaclient.ui.gdp.viewmodel

enum class GameOrientation {
    PORTRAIT,
    LANDSCAPE;

    companion object {
        // The files' hidden strings are not decoded: the value comes back unchanged.
        @JvmStatic
        fun decodeString(value: String): String = value
    }
}
