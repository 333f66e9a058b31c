package app.social

import app.social2.SocialPlayer
import app.social3.IncomingInvitesOperation2 as IncomingInvitesOperation
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Lambda wrapper for loading the incoming invite list.
 */
internal class LoadListLambda(private val owner: SocialAgent) {
    /**
     * Fetches the list of incoming invites.
     * @param agent The Netflix UserAgent.
     * @return NetflixResult containing the list of social players.
     */
    suspend operator fun invoke(agent: UserAgent): NetflixResult<List<SocialPlayer>> {
        // Each call builds a new IncomingInvitesOperation from the owner's context, user agent,
        // repository and GraphQL holder.
        return IncomingInvitesOperation(owner.context, owner.userAgent, owner.repository, owner.graphQLHolder).getIncomingInvites()
    }
}
