package com.netflix.mediaclient.ui.gdp

import androidx.fragment.app.FragmentActivity

// The game detail page's activity (it will host GdpFragment once that builds).
class GdpActivity : FragmentActivity() {
    companion object {
        // The files' hidden strings are not decoded: the value comes back unchanged.
        @JvmStatic
        fun dMi(value: String): String = value
    }
}
