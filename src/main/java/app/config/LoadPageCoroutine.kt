/*
 * Fetches the SDK configuration for the owner's device info, saves it to the settings store,
 * signals ConfigUtils and applies the label as an event. Any Exception is logged rather than
 * thrown.
 */
package app.config

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ConfigUtils
import app.query.ItemsFetcher

private val prefix = decodeString("")
private val logTag = decodeString("")
private val errorMessage = decodeString("")

internal suspend fun loadPageCoroutine(label: Label, owner: UserAgentManager) {
    try {
        Log.debug(logTag, prefix + label.text)
        val sdkConfig = ItemsFetcher(UserAgentManager.buildDeviceInfo(owner), owner.graphQLRepository).fetch()
        // A failure here is logged and can leave the fetched configuration unsaved or only partly
        // applied, without reaching the outer handler.
        try {
            owner.settingsStore.value.saveSettings(sdkConfig)
            ConfigUtils.onConfigUpdated(owner.appContext)
            owner.applyEvent(label)

            if (owner.settingsStore.value.getSettings().isRemoteDebugLoggerEnabled == true) {
            }
        } catch (exception: Exception) {
            SettingsStore.logger.logError(errorMessage, exception)
        }
    } catch (exception: Exception) {
        SettingsStore.logger.logError(errorMessage, exception)
    }
}
