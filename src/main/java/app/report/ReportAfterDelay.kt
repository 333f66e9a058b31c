/*
 * Waits 1.5 seconds, then passes success and a reset of the player's report action state to the
 * callback. On any exception, including cancellation, it sends the same reset straight to the
 * event handler.
 */
package app.report

import app.social.db.SocialAction
import app.ui.events.ActionUiEvent
import app.ui.events.ResetPlayerActionStateEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

suspend fun reportAfterDelay(
    callback: (Boolean, ActionUiEvent) -> Unit,
    playerId: String,
    eventHandler: UiEventHandler
) {
    try {
        delay(1500)
        callback(true, ResetPlayerActionStateEvent(playerId, SocialAction.REPORT))
    } catch (exception: Exception) {
        eventHandler.onUiEvent(ResetPlayerActionStateEvent(playerId, SocialAction.REPORT))
        // Cancellation is rethrown after the reset, so the coroutine still ends as cancelled.
        // Other exceptions are swallowed.
        if (exception is CancellationException) throw exception
    }
}
