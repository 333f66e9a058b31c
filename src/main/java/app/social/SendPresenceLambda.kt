package app.social

import com.netflix.games.social.PresenceStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda wrapper for processing presence update events.
 */
internal class SendPresenceLambda(private val repository: SocialNrtsEventHandler, private val session: PresenceUpdateEvent, private val presence: PresenceStatus) {
    /**
     * Updates the presence in the social service, or requests a connected sync when no service is available.
     *
     * @param scope The coroutine scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val dbService = repository.socialService
        if (dbService != null) {
            // The event's own getUpdatedAt() value is passed along with the new status.
            dbService.updatePresence(session.getTargetPlayerId(), session.playerId, presence, session.updatedAt)
        } else {
            val agent = repository.nrtsHelper
            // As on the retry path, this falls back to a connected sync. A null helper drops the
            // update.
            agent?.requestConnectedSync()
        }
    }
}
