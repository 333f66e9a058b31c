package com.netflix.nfgsdk.internal.qoe.api.navigation

/** Told when a screen's item has finished rendering, and how. */
fun interface RenderCompletionListener {
    fun onRenderEnded(reason: RenderCompletionReason)
}
