package app.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import base.ErrorDialogState
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

private const val OFFLINE_TEXT = "No internet connection"
private const val ERROR_TEXT = "Something went wrong"
private const val RETRY_TEXT = "Try again"

/** A full screen telling the player the device is offline; the retry button runs [onClickAction]. */
@Composable
fun NotConnected(onClickAction: () -> Unit, modifier: Modifier = Modifier) {
    StatusScreen(OFFLINE_TEXT, onClickAction, modifier)
}

/** A full screen telling the player the screen failed (with the state's error code); retrying sends a refresh. */
@Composable
fun ErrorDisplay(eventHandler: UiEventHandler, state: ErrorDialogState, modifier: Modifier = Modifier) {
    val text = state.errorCodeToDisplay?.let { "$ERROR_TEXT ($it)" } ?: ERROR_TEXT
    StatusScreen(text, { eventHandler.onUiEvent(BaseUiEvent.Refresh) }, modifier)
}

@Composable
private fun StatusScreen(text: String, onRetry: () -> Unit, modifier: Modifier) {
    Column(
        modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text)
        TextButton(onClick = onRetry) { Text(RETRY_TEXT) }
    }
}
