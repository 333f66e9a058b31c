/*
 * Starts player sync on the owning SocialAgent, then loads friend ids for targetId through the
 * passed user agent's GraphQL repository and returns the loader's result.
 */
package app.social

import app.social.graphql.PlayerFriendsIdLoader
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

class FriendsUpdateLambda(
    private val owner: SocialAgent,
    private val targetId: String
) {
    suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        SocialAgent.startPlayerSync(owner)
        val loader = PlayerFriendsIdLoader(
            userAgent.graphQLRepository,
            targetId
        )
        return loader.fetchFriendIds()
    }
}
