/*
 * Waits briefly, then reports a BLOCK reset for one player as selected through the toggle
 * callback; if that fails, the reset goes straight to the event handler.
 */
package app.report

import app.social.db.SocialAction
import app.social2.SocialPlayer
import app.ui.events.ActionUiEvent
import app.ui.events.ResetPlayerActionStateEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class DelayedSocialAction(
    private val onToggle: (selected: Boolean, event: ActionUiEvent) -> Unit,
    private val socialPlayer: SocialPlayer,
    private val eventHandler: UiEventHandler
) {
    suspend operator fun invoke() {
        try {
            // Cancellation during this 1200 ms wait also ends up in the catch.
            delay(1200L)
            onToggle(
                true,
                ResetPlayerActionStateEvent(
                    playerId = socialPlayer.id,
                    socialAction = SocialAction.BLOCK
                )
            )
        } catch (e: Exception) {
            // Any exception, cancellation included, still sends this player's BLOCK reset.
            eventHandler.onUiEvent(
                ResetPlayerActionStateEvent(
                    playerId = socialPlayer.id,
                    socialAction = SocialAction.BLOCK
                )
            )
            // Cancellation is rethrown to the caller after the reset; other exceptions are
            // swallowed.
            if (e is CancellationException) throw e
        }
    }
}
