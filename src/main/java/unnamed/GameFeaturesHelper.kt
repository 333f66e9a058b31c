/*
 * Builds a GameFeaturesSource from the SyncAgent's analytics client. The plain cast throws if the
 * platform or a SyncAgent is unavailable.
 */
package unnamed

import com.netflix.mediaclient.service.NetflixPlatformProvider
import features.GameFeaturesSource
import account.sync.SyncAgent

object GameFeaturesHelper {
    fun getGameFeatures(): GameFeaturesSource {
        val agent =
            NetflixPlatformProvider.getNetflixPlatform()?.agentManager?.getAgent(SyncAgent::class.java) as SyncAgent
        return GameFeaturesSource(agent.analyticsClient)
    }
}
