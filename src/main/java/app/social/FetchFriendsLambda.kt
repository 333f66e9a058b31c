/*
 * Each invoke first calls SocialAgent.startPlayerSync for the owner. It then builds a
 * FriendshipRequest from the user agent's GraphQL repository and the stored query, and returns
 * that request's fetch result.
 */
package app.social

import app.social.graphql.FriendshipRequest
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

        class FetchFriendsLambda(
            private val owner: SocialAgent,
            private val query: String,
        ) {
            suspend fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> {
                SocialAgent.startPlayerSync(owner)
                return FriendshipRequest(agent.graphQLRepository, query).fetch()
            }
        }
