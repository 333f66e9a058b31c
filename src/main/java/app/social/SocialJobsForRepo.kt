package app.social

import app.graphql.types.SettingScope
import app.social.graphql.FriendRequestFetcher
import app.social.graphql.GamePresenceSettingFetcher
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

/** Lifts the current player's block on playerId; the player sync starts first, as for the other relationship changes. */
class SocialQueryJob(private val owner: SocialAgent, private val playerId: String) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> {
        SocialAgent.startPlayerSync(owner)
        return FriendRequestFetcher(userAgent.graphQLRepository, playerId).fetchFriendRequest() as NetflixResult<SocialOperationResult>
    }
}

/** Sets who may see the current player online. */
class SocialGraphQueryJob(private val scope: SettingScope) {
    suspend fun invoke(userAgent: UserAgent): NetflixResult<SocialOperationResult> =
        GamePresenceSettingFetcher(userAgent.graphQLRepository, scope).fetchSetting()
}
