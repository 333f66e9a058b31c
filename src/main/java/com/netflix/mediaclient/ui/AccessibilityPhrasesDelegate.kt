/*
 * Attaches a custom-labelled click action and a hint to a view's accessibility node when the node
 * is built.
 */
package com.netflix.mediaclient.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * An accessibility delegate that adds a click action with the specified actionLabel
 * and sets the specified hint text on the node.
 */

class AccessibilityPhrasesDelegate(private val actionLabel: String?, private val hintText: String?): AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // The base class fills the node first, so the action and hint below are added on top of
        // its defaults.
        super.onInitializeAccessibilityNodeInfo(host, info)
        // A null label adds no action, and the node keeps only what the base call set.
        if (actionLabel != null) {
            // 16 is the click action id
            val action: AccessibilityNodeInfoCompat.AccessibilityActionCompat =
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    16,
                    actionLabel
                )
            info.addAction(action)
        }

        // A null hint leaves the node's hint as the base call left it.
        if (hintText != null) {
            info.hintText = hintText
        }

    }

    companion object {
        private lateinit var hostParamName: String
        private lateinit var infoParamName: String

        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }

            hostParamName = AccessibilityUtils.decodeString("")
            infoParamName = AccessibilityUtils.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
