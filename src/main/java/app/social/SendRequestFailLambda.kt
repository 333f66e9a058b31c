package app.social

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda wrapper for processing send request failure events.
 */
internal class SendRequestFailLambda(private val repository: SocialNrtsEventHandler, private val session: PresenceUpdateEvent, private val options: EchoType) {
    /**
     * Updates the relationship in the social service, or requests an incoming invites sync when no service is available.
     *
     * @param scope The coroutine scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val dbService = repository.socialService
        if (dbService != null) {
            // The target id is passed before the player id, and options is mapped to a connection
            // state first.
            dbService.updateRelationship(session.getTargetPlayerId(), session.playerId, SocialStateMapper.toConnectionState(options))
        } else {
            val agent = repository.nrtsHelper
            // With no service, an incoming invites sync is requested. A null helper makes this a
            // no-op.
            agent?.requestIncomingInvitesSync()
        }
    }
}
