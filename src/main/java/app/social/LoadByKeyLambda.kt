package app.social

import app.social2.SocialPlayer
import app.social3.MyFriendsOperation
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Lambda wrapper for loading a single friend by key.
 */
internal class LoadByKeyLambda(private val owner: SocialAgent, private val key: String) {
    /**
     * Fetches a friend by key.
     *
     * @param agent The Netflix UserAgent.
     * @return NetflixResult containing the SocialPlayer or an error.
     */
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialPlayer> {
        // Each call creates a new MyFriendsOperation and looks up the friend by the key given at
        // construction.
        return MyFriendsOperation(owner.context, owner.userAgent, owner.repository, owner.graphQLHolder).getFriend(key)
    }
}
