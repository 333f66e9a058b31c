package com.netflix.mediaclient.ui.menu.menu2

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player picked in the profile settings sheet. */
sealed interface MenuUiEvent : UiEvent {
    data object OpenOnlineVisibility : MenuUiEvent
    data object OpenGameHandle : MenuUiEvent
    data object OpenProfileSelector : MenuUiEvent
    data object OpenAccountSettings : MenuUiEvent
    data object OpenBlockedPlayers : MenuUiEvent
    data object OpenCommunityGuidelines : MenuUiEvent
    data object OpenHelp : MenuUiEvent
    data object SignOut : MenuUiEvent
}
