package app.social

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda wrapper for processing send request events.
 */
internal class SendRequestLambda(private val repository: SocialNrtsEventHandler, private val session: PresenceUpdateEvent, private val options: EchoType) {
    /**
     * Updates the relationship in the social service, or requests a blocked sync when no service is available.
     *
     * @param scope The coroutine scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Read once into a local so the null check and the update use the same service reference.
        val dbService = repository.socialService
        if (dbService != null) {
            dbService.updateRelationship(session.getTargetPlayerId(), session.playerId, SocialStateMapper.toConnectionState(options))
        } else {
            val agent = repository.nrtsHelper
            // With no helper either, the event is dropped.
            agent?.requestBlockedSync()
        }
    }
}
