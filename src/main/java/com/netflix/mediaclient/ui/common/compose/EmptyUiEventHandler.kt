package com.netflix.mediaclient.ui.common.compose

/** A handler that ignores every event, for previews and screens without actions. */
class EmptyUiEventHandler : UiEventHandler {
    override fun onUiEvent(uiEvent: UiEvent) {}
}
