/*
 * Each invoke first calls SocialAgent.startPlayerSync for the owner. It then returns the result of
 * PlayerFriendsIdFetcher.fetchFriendIds, run over the user agent's GraphQL repository with the
 * stored query string.
 */
package app.social

import app.social.graphql.PlayerFriendsIdFetcher
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

        class FetchSocialDataLambda(
            private val owner: SocialAgent,
            private val query: String,
        ) {
            suspend fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
                SocialAgent.startPlayerSync(owner)
                return PlayerFriendsIdFetcher(agent.graphQLRepository, query).fetchFriendIds()
            }
        }
