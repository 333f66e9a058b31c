package com.netflix.mediaclient.ui.common.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SportsEsports
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A game-controller button that leaves the SDK screen for the game (the handler's navigation back). */
@Composable
fun BackToGameButton(modifier: Modifier = Modifier, uiEventHandler: UiEventHandler) {
    IconButton(onClick = { uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack) }, modifier = modifier) {
        Icon(imageVector = Icons.Rounded.SportsEsports, contentDescription = null)
    }
}
