/*
 * Holds the report sheet's state and renders its success content for one player through
 * HandleSuccess. Each render reads the current validation value and passes the action states and
 * dismiss callback through unchanged. It also supplies a data callback that stores the edited
 * report data and may clear a failed validation. Validation and report data are shared
 * MutableState objects, so writes from the callback recompose whatever reads them.
 */
package app.report

import app.social.loading.SocialPlayerLoadingResult
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.social.db.SocialAction
import app.social2.PlayerBadge
import app.social2.SocialPlayer
import app.ui.events.ActionUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import textfield.ValidationCleared
import textfield.ValidationFailed
import textfield.ValidationState

class SheetContent2(
    private val eventHandler: UiEventHandler,
    private val actions: ImmutableMap<SocialAction, SocialPlayerLoadingResult>,
    private val onReport: (Boolean?, Any?) -> Unit,
    private val validation: MutableState<ValidationState>,
    val reportData: MutableState<PlayerBadge>
) {

    @Composable
    fun renderSheetContent(
        scope: BoxWithConstraintsScope,
        socialPlayer: SocialPlayer
    ) {
        // Reading the value here ties recomposition of this composable to validation changes.
        val validationState = validation.value
        scope.HandleSuccess(
            playerId = socialPlayer.id,
            uiEventHandler = eventHandler,
            validation = validationState,
            actionStates = actions,
            onDismissClicked = onReport,
            reportPlayerDataCallback = remember { { data: PlayerBadge -> onPlayerDataChanged(validation, reportData, data) } }
        )
    }

    // A failed validation is cleared once a non-blank subtitle has been entered.
    private fun onPlayerDataChanged(
        validation: MutableState<ValidationState>,
        reportData: MutableState<PlayerBadge>,
        data: PlayerBadge
    ) {
        // Only a failed state changes. With a blank subtitle the failure stays, but the data is
        // still stored below.
        if (validation.value is ValidationFailed) {
            if (data.subtitle.isNotBlank()) {
                validation.value = ValidationCleared("")
            }
        }
        reportData.value = data
    }
}
