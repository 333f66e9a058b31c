/*
 * Starts player sync on the owning SocialAgent, then looks up one blocked player by targetId
 * through the passed user agent's GraphQL repository and returns the fetcher's result.
 */
package app.social

import app.social.graphql.BlockedPlayerFetcher
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

class FriendsActionLambda(
    private val owner: SocialAgent,
    private val targetId: String
) {
    suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        SocialAgent.startPlayerSync(owner)
        val fetcher = BlockedPlayerFetcher(
            userAgent.graphQLRepository,
            targetId
        )
        return fetcher.fetchBlockedPlayer()
    }
}
