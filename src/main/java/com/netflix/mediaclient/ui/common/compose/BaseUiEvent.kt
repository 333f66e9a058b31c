package com.netflix.mediaclient.ui.common.compose

/** The events that every SDK screen can send. */
sealed class BaseUiEvent : UiEvent {
    data object NavigationBack : BaseUiEvent()

    data object Refresh : BaseUiEvent()

    data class CloseErrorDialog(val dialogId: Any?, val uiEventOnClose: UiEvent? = null) : BaseUiEvent()

    data class ValueSelected(val value: Any?) : BaseUiEvent()
}
