/*
 * Shows a modal bottom sheet with the block confirmation content for one loaded social player, and
 * handles the sheet's own dismiss requests. The player's action loading map is looked up by id and
 * wrapped in an updated State, which the sheet state, the dismiss request and the content all
 * read. The dismiss button hides the sheet first and then sends BlockConfirmationDismissEvent. A
 * dismiss request from the sheet either sends that event or shows the sheet again, depending on
 * ActionLoadingHelper.canDismiss.
 */
package app.sheet

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.report.renderBlockConfirmationSheet
import app.social.db.SocialAction
import app.social.loading.ActionLoadingHelper
import app.social.loading.DefaultStatusItems
import app.social.loading.LoadedState
import app.social.loading.SocialPlayerLoadingResult
import app.social2.SocialPlayer
import theme.ThemeColorResolver
import app.ui.events.BlockConfirmationDismissEvent
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowLoadingSheet(
    socialPlayerLoadingResult: SocialPlayerLoadingResult,
    uiEventHandler: UiEventHandler,
    playersActionLoadingStates: ImmutableMap<String, ImmutableMap<SocialAction, SocialPlayerLoadingResult>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn for a DefaultStatusItems result.
    if (socialPlayerLoadingResult is DefaultStatusItems) {
        return
    }
    // Only a LoadedState yields a player id, and its data is cast to SocialPlayer. Any other state
    // gives a null id and so a null loading map.
    val playerId = if (socialPlayerLoadingResult is LoadedState) {
        (socialPlayerLoadingResult.data as SocialPlayer).id
    } else {
        null
    }
    // rememberUpdatedState keeps one State object across recompositions while replacing its value,
    // so callbacks that captured it read the current map.
    val actionLoadingStatesState =
        rememberUpdatedState(if (playerId != null) playersActionLoadingStates[playerId] else null)
    val bottomSheetState =
        ActionLoadingSheet.rememberActionSheetState(actionLoadingStatesState = actionLoadingStatesState)
    ModalBottomSheet(
        { onSheetClick(actionLoadingStatesState, uiEventHandler, coroutineScope, bottomSheetState) },
        modifier,
        bottomSheetState,
        containerColor = ThemeColorResolver.resolveColor(Token.Color.n2_2.e),
    ) {
        renderBlockConfirmationSheet(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding(),
            socialPlayerLoadingResult = socialPlayerLoadingResult,
            uiEventHandler = uiEventHandler,
            onDismissClicked = { userConfirmed, errorEvent ->
                ActionLoadingSheet.hideSheetThen(
                    bottomSheetState,
                    coroutineScope,
                    { uiEventHandler.onUiEvent(BlockConfirmationDismissEvent(userConfirmed, errorEvent)) },
                )
            },
            loadingMap = actionLoadingStatesState.value,
            forceBottomSheet = ActionLoadingHelper.canDismiss(actionLoadingStatesState.value),
        )
    }
}

/**
 * Runs as the sheet's dismiss request. When canDismiss allows it, the request becomes a confirmed
 * dismiss event. Otherwise show is launched again on the scope, so the sheet stays open.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun onSheetClick(
    actionLoadingStatesState: State<ImmutableMap<SocialAction, SocialPlayerLoadingResult>?>,
    uiEventHandler: UiEventHandler,
    coroutineScope: CoroutineScope,
    bottomSheetState: SheetState,
) {
    // Reads the value at call time, not at composition time, so a loading state that changed after
    // the sheet opened is taken into account.
    val actionLoadingStates = actionLoadingStatesState.value
    if (ActionLoadingHelper.canDismiss(actionLoadingStates)) {
        uiEventHandler.onUiEvent(BlockConfirmationDismissEvent(true))
    } else {
        coroutineScope.launch { bottomSheetState.show() }
    }
}
