package app.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base.BaseSocialViewModel
import app.sheet.ShowLoadingSheet
import app.sheet.SocialPlayerSheet
import app.sheet.SocialPlayerSheetAlt
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import common.ErrorBanner

/**
 * The in-game social screen: no list, only the loaded player's sheet, the block and report sheets
 * that its menu opens, and the error banner over them.
 */
@Composable
fun ErrorOverlay(viewModel: BaseSocialViewModel, modifier: Modifier = Modifier) {
    val player by viewModel.playerLoadingResult.collectAsStateWithLifecycle()
    val incoming by viewModel.incomingState.collectAsStateWithLifecycle()
    val outgoing by viewModel.outgoingState.collectAsStateWithLifecycle()
    val actionStates by viewModel.playersActionLoadingStates.collectAsStateWithLifecycle()
    val errorDialog by viewModel.errorDialogState.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    val eventHandler = viewModel.parentUiEventHandler

    Box(modifier = modifier) {
        SocialPlayerSheet(player, eventHandler, actionStates, coroutineScope)
        ShowLoadingSheet(incoming, eventHandler, actionStates, coroutineScope)
        SocialPlayerSheetAlt(outgoing, eventHandler, actionStates, coroutineScope)
        if (errorDialog.visible) {
            ErrorBanner(
                { eventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(errorDialog.dialogId)) },
                messageId = errorDialog.messageId,
            )
        }
    }
}
