/*
 * Draws the relationship-management sheet body and turns its dismiss callback into UI events.
 * Content reads the current action-state map, derives an end-of-flow flag from it with
 * ActionLoadingHelper.canDismiss, and passes both with the loading result to
 * manageRelationshipSheet. When that sheet reports a dismissal, hideThenEmitSimple gives
 * ActionLoadingSheet.hideSheetThen a follow-up step that sends the dismiss event and then any
 * error event. The sheet state, scope and handler are fixed at construction and reused for each
 * dismissal.
 */
package app.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.report.manageRelationshipSheet
import app.social.db.SocialAction
import app.social.loading.ActionLoadingHelper
import app.social.loading.SocialPlayerLoadingResult
import app.ui.events.ActionUiEvent
import app.ui.events.SocialsPlayerBottomSheetDismissEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

/**
 * This is the relationship-management sheet body. Every dismissal goes through hideSheetThen
 * before SocialsPlayerBottomSheetDismissEvent is sent.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class BottomSheetContentSimple(
    private val actionStates: State<ImmutableMap<SocialAction, SocialPlayerLoadingResult>?>,
    private val loadingResult: SocialPlayerLoadingResult,
    private val uiEventHandler: UiEventHandler,
    private val sheetState: SheetState,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * As an extension on ColumnScope, Content can only be called from inside a column's content
     * lambda.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ColumnScope.Content() {
        // Status-bar and navigation-bar insets keep the sheet body clear of the system bars.
        val modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
        // Reading the State value during composition makes this content recompose when the action
        // states change.
        val actionLoadingStates = actionStates.value
        // canDismiss turns the current action states into the flag passed as isEndOfFlow.
        val statusItems = ActionLoadingHelper.canDismiss(actionStates.value)
        // The dismiss callback receives whether the user confirmed and an optional error event,
        // and forwards both unchanged.
        manageRelationshipSheet(
            modifier = modifier,
            socialPlayerLoadingResult = loadingResult,
            uiEventHandler = uiEventHandler,
            onDismissClicked = { userConfirmed, errorEvent ->
                hideThenEmitSimple(
                    sheetState,
                    coroutineScope,
                    uiEventHandler,
                    userConfirmed,
                    errorEvent,
                )
            },
            actionItems = actionLoadingStates,
            isEndOfFlow = statusItems,
        )
    }

    /**
     * Callers pass this instance's own sheet state, scope and handler, so each dismissal acts on
     * the sheet this object was built with.
     */
    private fun hideThenEmitSimple(
        sheetState: SheetState,
        coroutineScope: CoroutineScope,
        uiEventHandler: UiEventHandler,
        userConfirmed: Boolean,
        errorEvent: ActionUiEvent?,
    ) {
        // The event is handed to hideSheetThen as its follow-up step rather than emitted directly.
        ActionLoadingSheet.hideSheetThen(
            sheetState,
            coroutineScope,
            {
                // The dismiss event goes out first; a null errorEvent adds nothing, otherwise it
                // is sent right after.
                emitBoolEvent(uiEventHandler, userConfirmed)
                errorEvent?.let { uiEventHandler.onUiEvent(it) }
            },
        )
    }

    /**
     * This emits SocialsPlayerBottomSheetDismissEvent, not the BlockConfirmationDismissEvent that
     * ShowLoadingSheet sends.
     */
    private fun emitBoolEvent(uiEventHandler: UiEventHandler, userConfirmed: Boolean) {
        uiEventHandler.onUiEvent(SocialsPlayerBottomSheetDismissEvent(userConfirmed))
    }
}
