/*
 * On start, reads the Android SDK config from the settings store of the agent registered under
 * AchievementsFeatureKey, runs the logout handler unless that config's isSsoDisabled is true, then
 * starts an account refresh whose callback wraps this task. The init block logs once, at
 * construction.
 */
package app.profile.sync

import account.sync.AgentManager
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.RefreshAccountWorkflow
import app.config.AchievementsFeatureKey
import app.config.UserAgentManager

class AccountCheckTask(serviceContainer: AgentManager) : BaseUserPresenter(serviceContainer) {

    companion object {
        private val flagLogMessage = StringDecoder.decode("")
        private val doneTag = StringDecoder.decode("")
        private val logTag = StringDecoder.decode("")
        private val startMessage = StringDecoder.decode("")
        private val doneMessage = StringDecoder.decode("")
        private val checkingMessage = StringDecoder.decode("")
    }

    init {
        Log.debug(logTag, startMessage)
    }

    override fun start() {
        Log.debug(logTag, checkingMessage)
        // The cast throws ClassCastException if the agent under this key is not a
        // UserAgentManager.
        val features = (serviceContainer.getAgent(AchievementsFeatureKey::class.java) as UserAgentManager)
            .settingsStore
            .value
            .getSettings()
            .androidSdkConfig
        // Both a null config and a null flag leave this false, so the logout handler runs in those
        // cases.
        var disabled = false
        features?.let {
            disabled = it.isSsoDisabled == true
        }
        Log.debugFormat(logTag, flagLogMessage, disabled)
        if (!disabled) {
            userAgent.getLogoutHandler().execute()
        }
        Log.debug(doneTag, doneMessage)
        // The refresh runs on both branches, whether or not logout was executed.
        RefreshAccountWorkflow(userAgent).refresh(AccountRefreshCallback(this), true)
    }
}
