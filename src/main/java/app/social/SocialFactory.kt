/*
 * Builds a SocialRepoImpl from two agents held by the platform's agent manager. The SyncAgent
 * supplies the user store, and the AchievementsFeatureKey agent is passed in unchanged. If the
 * platform or either agent is missing, the call ends in an exception, so a repo is returned only
 * when both agents are found.
 */
package app.social

import account.sync.SyncAgent
import app.config.AchievementsFeatureKey
import com.netflix.games.social.r_2
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.unity3d.player.UnityPlayerActivity

abstract class SocialFactory {
    companion object {
        /**
         * The sync agent is looked up by its class. With no platform, both lookups
         * yield null and the same IllegalStateException follows.
         */
        fun createComponents(): SocialRepoImpl {
            var agentManager = NetflixPlatformProvider.getNetflixPlatform()?.agentManager
            // A missing agent, or one that is not a SyncAgent, becomes null here and is rejected
            // by the null check further down.
            val socialRepoImpl = agentManager?.getAgent(SyncAgent::class.java) as? SyncAgent
            var agentManager2 = NetflixPlatformProvider.getNetflixPlatform()?.agentManager
            // When a manager exists, a null lookup throws IllegalArgumentException right here, not
            // the later IllegalStateException. Null is kept only when there is no manager at all.
            val featureAgent = if (agentManager2 != null) {
                agentManager2.getAgent(
                    AchievementsFeatureKey::class.java
                ) ?: throw IllegalArgumentException(UnityPlayerActivity.adjustValue("3C151C140713020152181101140B411004014E1E180D024F").toString())
            } else {
                null
            }
            val realgame = featureAgent as AchievementsFeatureKey?
            val message = UnityPlayerActivity.adjustValue("3E3C2C35282E35282D203F393E272F2E313B2F3C243B2B25")
            if (socialRepoImpl == null) {
                throw IllegalStateException(message)
            }
            if (realgame == null) {
                throw IllegalStateException(message)
            }
            // Runs only after both null checks pass, and before the user store is read.
            r_2.a()
            val userStore = socialRepoImpl.userStore
            return SocialRepoImpl(userStore, realgame)
        }
    }
}
