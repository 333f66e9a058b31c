package app.social

import app.social2.SocialPlayer
import app.social3.PlayerByHandleOperation
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Lambda wrapper for loading a single player by handle.
 */
internal class LoadItemLambda(private val owner: SocialAgent, private val key: String) {
    /**
     * Fetches a player by their handle.
     *
     * @param agent The Netflix UserAgent.
     * @return NetflixResult containing the SocialPlayer or an error.
     */
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialPlayer> {
        // A new operation is built on every call. The lookup always uses the handle fixed at
        // construction, so one instance fetches the same player.
        return PlayerByHandleOperation(owner.context, owner.userAgent, owner.repository, owner.graphQLHolder).getPlayerByHandle(key)
    }
}
