package com.netflix.mediaclient.ui.common.compose

/** Handles the events of a screen. */
fun interface UiEventHandler {
    fun onUiEvent(uiEvent: UiEvent)
}
