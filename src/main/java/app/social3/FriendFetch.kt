package app.social3

import app.social.graphql.GraphQLSocialNetwork
import app.social.graphql.PlayerByIdRequest
import app.social.graphql.SocialPlayerServerEntry
import app.social.graphql.SuspendFetchLambda
import com.netflix.games.NetflixResult

/** The player ucid as the profile profileGuid sees it; -2 while no GraphQL repository is bound. */
internal suspend fun GraphQLSocialNetwork.fetchFriend(profileGuid: String, ucid: String): NetflixResult<SocialPlayerServerEntry> {
    val repo = repository ?: return NetflixResult.withError(-2, null)
    return SuspendFetchLambda(PlayerByIdRequest(repo, profileGuid, ucid))()
}
