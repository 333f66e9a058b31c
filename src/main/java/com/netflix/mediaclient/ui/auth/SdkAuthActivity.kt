package com.netflix.mediaclient.ui.auth

/** The sign-in screen's holder of its hidden strings; [decodeAuthString] decodes nothing and returns its argument unchanged. */
class SdkAuthActivity {
    companion object {
        @JvmStatic
        fun decodeAuthString(s: String): String = s
    }
}
