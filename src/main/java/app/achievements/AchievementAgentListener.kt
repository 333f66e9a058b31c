/*
 * Reacts to agent events for the achievement service: a status change is only logged, while a new
 * user agent is stored on the service. After that, the SyncAgent registered with the platform's
 * agent manager supplies the settings store, whose repository and graphQl values become the
 * service's gameFeatures and sessionStore. All three fields are assigned before
 * registerHeadlessReceivers is handed the service.
 */
package app.achievements

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity
import account.sync.AgentListener
import account.sync.AgentManager
import account.sync.SyncAgent

/**
 * Once the user agent is ready, wires the game features settings into the achievement service.
 */
class AchievementAgentListener(private val service: AchievementManager) :
    AgentListener {
    override fun onStatusChanged(status: Status) {
        Log.c(
            UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A320217040713082803110B"),
            UnityPlayerActivity.adjustValue("2015190702081F351E0F040B0E1C0C2B0C011A1503041C41080B3B001919080F0D0E1F131A19020F28000E09170A50") + status
        )
    }

    override fun onUserAgent(agent: UserAgent) {
        Log.a(
            "nf_achievementServiceImpl",
            UnityPlayerActivity.adjustValue("2015190702081F351E0F040B0E1C0C2B0C011A1503041C41080B3B001919080F0D0E1F170A")
        )
        service.userAgent = agent

        // The registered GameFeaturesAgent supplies the settings the service needs
        val agent = (service.platform.getAgentManager() as AgentManager).let {
            // The cast throws if the manager returns null or another type, which ends the method
            // with userAgent already set but no settings copied and no receivers registered.
            it.getAgent(SyncAgent::class.java) as SyncAgent
        }.let {
            it.settingsStore
        }

        service.gameFeatures = agent.repository
        service.sessionStore = agent.graphQl

        // Runs last, after userAgent, gameFeatures and sessionStore have all been assigned on the
        // service.
        AchievementManager.registerHeadlessReceivers(service)

        Log.a("nf_achievementServiceImpl", UnityPlayerActivity.adjustValue("1C150C051741010A004E170C0C0B"))
    }
}
