/*
 * Starts player sync on the owning SocialAgent, then fetches the friend relation for targetId
 * through the passed user agent's GraphQL repository and returns that result.
 */
package app.social

import app.social.graphql.FriendRelationFetcher
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

class FriendsFetchLambda(
    private val owner: SocialAgent,
    private val targetId: String
) {
    suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        SocialAgent.startPlayerSync(owner)
        val fetcher = FriendRelationFetcher(
            userAgent.graphQLRepository,
            targetId
        )
        return fetcher.fetchFriendRelation()
    }
}
