/*
 * Shows a modal bottom sheet for one social player and decides what a dismiss request does.
 * SocialPlayerSheet looks up the player's per-action loading map and wraps it in updated state. It
 * shares that state and the sheet state with both the dismiss handler onSheetActionRequested and
 * the sheet body. The handler reads the map at dismiss time, so the choice between sending a
 * dismiss event and launching ShowSheetCoroutine follows the latest loading status.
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
import app.social.db.SocialAction
import app.ui.events.SocialsPlayerBottomSheetDismissEvent
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import app.theme.resolveColor as resolveThemeColor
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs from the sheet's onDismissRequest. It reads actionLoadingStatesState.value here rather than
 * a captured map, so the decision uses the loading status current at dismissal.
 */
internal fun onSheetActionRequested(
    actionLoadingStatesState: State<ImmutableMap<SocialAction, SocialPlayerLoadingResult>?>,
    uiEventHandler: UiEventHandler,
    coroutineScope: CoroutineScope,
    bottomSheetState: SheetState,
) {
    // When nothing is loading, a dismiss event is sent instead of touching the sheet state.
    if (!ActionLoadingHelper.isLoading(actionLoadingStatesState.value)) {
        uiEventHandler.onUiEvent(
            SocialsPlayerBottomSheetDismissEvent(true),
        )
    } else {
        // While an action is loading, ShowSheetCoroutine is launched with the sheet state in the
        // caller's scope.
        coroutineScope.launch(block = ShowSheetCoroutine(bottomSheetState))
    }
}

@Composable
fun SocialPlayerSheet(
    socialPlayerLoadingResult: SocialPlayerLoadingResult,
    uiEventHandler: UiEventHandler,
    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    // A DefaultStatusItems result composes no sheet at all.
    if (socialPlayerLoadingResult is DefaultStatusItems) return

    // Only a LoadedState with a player yields an id. For any other result, or for an id with no
    // entry in playersActionLoadingStates, the remembered state holds null.
    val playerId: String? =
        (socialPlayerLoadingResult as? LoadedState)?.player?.id
    val actionLoadingStatesState: State<ImmutableMap<SocialAction, SocialPlayerLoadingResult>?> =
        rememberUpdatedState<ImmutableMap<SocialAction, SocialPlayerLoadingResult>?>(
            if (playerId != null) playersActionLoadingStates[playerId] else null,
        )

    // The sheet state is created from the same loading state that the dismiss handler reads.
    val bottomSheetState: SheetState = ActionLoadingSheet.rememberActionSheetState(actionLoadingStatesState)

    ModalBottomSheet(
        onDismissRequest = {
            onSheetActionRequested(
                actionLoadingStatesState,
                uiEventHandler,
                coroutineScope,
                bottomSheetState,
            )
        },
        modifier = modifier,
        sheetState = bottomSheetState,
        containerColor = resolveThemeColor(Token.Color.SheetBackground.value),
    ) {
        // The relationship sheet body reads the loading map itself and hides the sheet before it
        // sends the follow-up event.
        with(BottomSheetContentSimple(actionLoadingStatesState, socialPlayerLoadingResult, uiEventHandler, bottomSheetState, coroutineScope)) {
            Content()
        }
    }
}
