/*
 * Builds a BlockedPlayersOperation from the owning SocialAgent's context, user agent, repository
 * and GraphQL holder, then suspends on fetchBlockedPlayers and returns its list result.
 */
package app.social

import app.social2.SocialPlayer
import app.social3.BlockedPlayersOperation
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

class FetchAllFriendsLambda(private val owner: SocialAgent) {
    suspend fun invoke(agent: UserAgent): NetflixResult<List<SocialPlayer>> {
        val operation = BlockedPlayersOperation(
            owner.context,
            owner.userAgent,
            owner.repository,
            owner.graphQLHolder
        )
        return operation.fetchBlockedPlayers()
    }
}
