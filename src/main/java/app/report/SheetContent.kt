package app.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.social.db.SocialAction
import app.social2.SocialPlayer
import app.ui.events.ActionUiEvent
import app.social.loading.SocialPlayerLoadingResult
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

/**
 * Holds the action-to-loading-result map, event handler and selection callback so Content can pass
 * them all to the block sheet's HandleSuccess.
 */
class SheetContent(
    private val itemMap: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    private val eventHandler: UiEventHandler,
    private val onSelected: (selected: Boolean, event: ActionUiEvent?) -> Unit
) {
    @Composable
    fun Content(scope: BoxWithConstraintsScope, socialPlayer: SocialPlayer) {
        // Each call renders the block layout for the given player from the same stored map and
        // callbacks.
        scope.HandleSuccess(itemMap, socialPlayer, eventHandler, onSelected)
    }
}
