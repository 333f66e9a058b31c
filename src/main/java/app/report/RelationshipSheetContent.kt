/*
 * Holds the relationship actions, UI event handler and state-change callback once. On each
 * invocation in a BoxWithConstraintsScope, it forwards them together with the given player to
 * playerPromptContent, passing onStateChanged as its onDismissClicked.
 */
package app.report

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import app.ui.events.ActionUiEvent
import kotlinx.collections.immutable.ImmutableMap
import app.social.loading.SocialPlayerLoadingResult
import app.social.db.SocialAction
import app.social2.SocialPlayer

class RelationshipSheetContent(
    private val relationshipActions: ImmutableMap<SocialAction, SocialPlayerLoadingResult>?,
    private val uiEventHandler: UiEventHandler,
    private val onStateChanged: (Boolean, ActionUiEvent?) -> Unit,
) {
    @Composable
    fun BoxWithConstraintsScope.invoke(socialPlayer: SocialPlayer) {
        playerPromptContent(
            socialPlayer = socialPlayer,
            actionItems = relationshipActions,
            uiEventHandler = uiEventHandler,
            onDismissClicked = onStateChanged,
        )
    }
}
