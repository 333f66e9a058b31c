package app.social

import app.social2.SocialPlayer
import app.social3.SuggestedFriendsOperation
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Lambda wrapper for loading the suggested friends list.
 */
internal class LoadAllLambda(private val owner: SocialAgent) {
    /**
     * Fetches the suggested friends list.
     *
     * @param agent The Netflix UserAgent.
     * @return NetflixResult containing the list of social players.
     */
    suspend operator fun invoke(agent: UserAgent): NetflixResult<List<SocialPlayer>> {
        // A new SuggestedFriendsOperation is built on every call, so this wrapper keeps nothing
        // between calls.
        return SuggestedFriendsOperation(owner.context, owner.userAgent, owner.repository, owner.graphQLHolder).getSuggestedFriends()
    }
}
