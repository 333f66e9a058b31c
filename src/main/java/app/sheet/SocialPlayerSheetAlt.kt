/*
 * Variant of the social player sheet whose body is ReportPlayerDialog. It builds the same
 * per-player loading state and sheet state and routes dismiss requests through
 * onSheetActionRequestedAlt. It routes the dialog's dismiss clicks through
 * SheetContentLambda.hideSheetThen, so both paths can send a ReportConfirmationDismissEvent.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.sheet

import app.social.loading.ActionLoadingHelper
import app.social.loading.DefaultStatusItems
import app.social.loading.LoadedState
import app.social.loading.SocialPlayerLoadingResult
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.ui.events.ActionUiEvent
import app.report.ReportPlayerDialog
import app.social.db.SocialAction
import app.ui.events.ReportConfirmationDismissEvent
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import app.theme.resolveColor as resolveThemeColor
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun onSheetActionRequestedAlt(
    actionLoadingStatesState: State<ImmutableMap<SocialAction, SocialPlayerLoadingResult>?>,
    uiEventHandler: UiEventHandler,
    coroutineScope: CoroutineScope,
    bottomSheetState: SheetState,
) {
    // Loading status is read from the updated state at dismiss time. When nothing is loading, the
    // handler sends the event with its first argument true.
    if (!ActionLoadingHelper.isLoading(actionLoadingStatesState.value)) {
        uiEventHandler.onUiEvent(ReportConfirmationDismissEvent(true))
    } else {
        // While an action is loading, the dismiss is answered by showing the sheet again, so it
        // stays open.
        coroutineScope.launch { bottomSheetState.show() }
    }
}

@Composable
fun SocialPlayerSheetAlt(
    socialPlayerLoadingResult: SocialPlayerLoadingResult,
    uiEventHandler: UiEventHandler,
    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    if (socialPlayerLoadingResult is DefaultStatusItems) return

    // Only a LoadedState with a player gives an id. Otherwise, or when the id has no entry, the
    // remembered value is null.
    val playerId = (socialPlayerLoadingResult as? LoadedState)?.player?.id
    val actionLoadingStatesState = rememberUpdatedState(
        if (playerId != null) playersActionLoadingStates[playerId] else null
    )
    // The sheet state is created from the same state object that the dismiss handler and the body
    // read.
    val bottomSheetState = ActionLoadingSheet.rememberActionSheetState(actionLoadingStatesState)

    ModalBottomSheet(
        onDismissRequest = {
            onSheetActionRequestedAlt(
                actionLoadingStatesState = actionLoadingStatesState,
                uiEventHandler = uiEventHandler,
                coroutineScope = coroutineScope,
                bottomSheetState = bottomSheetState
            )
        },
        modifier = modifier,
        sheetState = bottomSheetState,
        containerColor = resolveThemeColor(Token.Color.SheetBackground.value),
    ) {
        // Reading the state inside the sheet content makes the body recompose when the player's
        // loading map changes. The map is then passed to the dialog as actionStates.
        val actionLoadingStates = actionLoadingStatesState.value
        val disabled = ActionLoadingHelper.isLoading(actionLoadingStates)

        // Dismiss clicks hide the sheet through hideSheetThen. A null or false endOfFlow becomes
        // false, and an event that is not an ActionUiEvent is passed as null.
        ReportPlayerDialog(
            modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
            socialPlayerLoadingResult = socialPlayerLoadingResult,
            uiEventHandler = uiEventHandler,
            onDismissClicked = { endOfFlow, event ->
                SheetContentLambda.hideSheetThen(
                    sheetState = bottomSheetState,
                    coroutineScope = coroutineScope,
                    uiEventHandler = uiEventHandler,
                    endOfFlowAfterDismiss = endOfFlow == true,
                    socialsListUiEvent = event as? ActionUiEvent
                )
            },
            actionStates = actionLoadingStates,
        )
    }
}
