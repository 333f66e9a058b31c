/*
 * Keeps one process-wide, lazily created achievements provider. initialize looks up the
 * AchievementsFeatureKey agent and reads its settings, then builds the provider only when those
 * settings hold an appQoeConfig, passing that config's six sampling percentages. If the agent or
 * the config is missing, service stays null and a later initialize call tries again.
 */
package app.lifecycle

import android.content.Context
import app.config.AchievementsFeatureKey
import app.config.UserAgentManager
import account.sync.AgentManager
import com.netflix.mediaclient.service.NetflixPlatform
import provider.AchievementsProviderImpl

/**
 * Holds the single [AchievementsProvider]; it is created at most once.
 */
object AchievementServiceHolder {

    /**
     * Only initialize can assign this, and readers see null until a config has been found.
     */
    var service: AchievementsProvider? = null
        private set

    /**
     * Creates the provider when the platform's settings carry a config. Does nothing if a
     * provider already exists.
     */
    fun initialize(
        applicationContext: Context,
        netflixPlatform: NetflixPlatform
    ) {
        if (service == null) {
            val key = (netflixPlatform.getAgentManager() as AgentManager)
                .getAgent(AchievementsFeatureKey::class.java)
            // A null agent ends the call quietly, while a non-null one must be a UserAgentManager
            // or the cast throws.
            key?.let {
                (it as UserAgentManager).settingsStore.value.getSettings().appQoeConfig?.let {
                    // The six percentages go to AchievementsConfig by position, so their order
                    // here must match its parameter order.
                    service = AchievementsProviderImpl(
                        applicationContext,
                        netflixPlatform,
                        AchievementsConfig(
                            it.batteryTrackingSamplePercentage,
                            it.cpuTrackingSamplePercentage,
                            it.fpsPerfTrackingSamplePercentage,
                            it.memoryTrackingSamplePercentage,
                            it.navigationLevelTrackingSamplePercentage,
                            it.networkPerfTrackingSamplePercentage
                        )
                    )
                }
            }
        }
    }
}
