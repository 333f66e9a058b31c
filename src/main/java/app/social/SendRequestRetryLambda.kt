package app.social

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda wrapper for processing send request retry events.
 */
internal class SendRequestRetryLambda(private val repository: SocialNrtsEventHandler, private val session: PresenceUpdateEvent, private val options: EchoType) {
    /**
     * Updates the relationship in the social service, or requests a connected sync when no service is available.
     *
     * @param scope The coroutine scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Copied to a local so the null check and the call see the same reference.
        val dbService = repository.socialService
        if (dbService != null) {
            dbService.updateRelationship(session.getTargetPlayerId(), session.playerId, SocialStateMapper.toConnectionState(options))
        } else {
            val agent = repository.nrtsHelper
            // With no service, a connected sync is requested instead. With no helper, nothing
            // happens.
            agent?.requestConnectedSync()
        }
    }
}
