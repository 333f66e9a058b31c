/*
 * Stores the SDK configuration in preferences as a JSON string and rebuilds it on read.
 * getSettings loads it once and caches it in currentSettings. loadSettings parses the stored JSON
 * and runs the result through mergeSettings against DEFAULT_SETTINGS, so absent fields get default
 * values. saveSettings serializes a config back to preferences. Failures in either direction go to
 * the shared ErrorReporter and are not rethrown.
 */
package app.config

import android.content.Context
import app.graphql.types.EnumTypeRef
import app.graphql.types.Namespace
import app.graphql.types.NgpHomeExperience
import app.ngp.graphql.AndroidSdkConfig
import app.ngp.graphql.AppQoeConfig
import app.ngp.graphql.Entitlement
import app.ngp.graphql.NgpFeatureEntitlements
import app.ngp.graphql.NgpSdkConfig
import app.strings.StringDecoder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.PreferenceUtils

class SettingsStore(private val context: Context) {
    /**
     * Set on the first getSettings call, or assigned directly by callers such as
     * UserAgentManager.applyEvent; reading it before either happens throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentSettings: NgpSdkConfig

    /**
     * Only the first call reads preferences; later calls return the cached object, even if
     * saveSettings has stored a newer value since.
     */
    fun getSettings(): NgpSdkConfig {
        if (!::currentSettings.isInitialized) {
            currentSettings = loadSettings()
        }
        return currentSettings
    }

    /**
     * A null config is ignored, leaving the stored value unchanged. Serialization or write errors
     * are logged together with the config's string form and swallowed.
     */
    fun saveSettings(config: NgpSdkConfig?) {
        val prefix = StringDecoder.decode("")
        if (config == null) return
        try {
            val json = JsonUtils.GSON.toJson(config)
            Log.d(StringDecoder.decode(""), "$prefix$json")
            PreferenceUtils.putString(context, StringDecoder.decode(""), json)
        } catch (e: Exception) {
            logger.logError(StringDecoder.decode("") + config, e)
        }
    }

    /**
     * Never returns null. A missing or empty stored string, or any parse failure, yields
     * DEFAULT_SETTINGS itself. A parsed config is merged with DEFAULT_SETTINGS as fallback.
     */
    fun loadSettings(): NgpSdkConfig {
        val json = PreferenceUtils.getString(context, StringDecoder.decode(""), null)
        if (json == null || json.isEmpty()) return DEFAULT_SETTINGS
        val message = StringDecoder.decode("") + json
        Log.d(StringDecoder.decode(""), message)
        return try {
            val loaded = JsonUtils.GSON.fromJson(json, NgpSdkConfig::class.java)
            mergeSettings(loaded, DEFAULT_SETTINGS)
        } catch (e: Exception) {
            logger.logError(StringDecoder.decode("") + json, e)
            DEFAULT_SETTINGS
        }
    }

    companion object {
        /**
         * One reporter shared by this class and by UserAgentManager.buildDeviceInfo.
         */
        val logger = ErrorReporter()

        /**
         * Defaults used when nothing usable is stored. Navigation-level QoE tracking is sampled at
         * 100 percent and every other QoE sample at 0. No Android SDK feature is disabled and no
         * SSO-revoked packages are listed. Remote debug logging and player attribution are off,
         * both legacy gamer flags are on, and SOCIAL is listed but disabled.
         */
        val DEFAULT_SETTINGS = NgpSdkConfig(
            androidSdkConfig = AndroidSdkConfig(
                isDeviceIdTokenDisabled = false,
                isSharedLogoutDisabled = false,
                isSsoDisabled = false,
                ssoRevokedAppPackages = emptyList()
            ),
            appQoeConfig = AppQoeConfig(
                navigationLevelTrackingSamplePercentage = 100,
                cpuTrackingSamplePercentage = 0,
                batteryTrackingSamplePercentage = 0,
                memoryTrackingSamplePercentage = 0,
                fpsPerfTrackingSamplePercentage = 0,
                networkPerfTrackingSamplePercentage = 0
            ),
            ngpPostLoginNavigation = EnumTypeRef.OFFLINE_MENU,
            ngpHomeExperience = NgpHomeExperience.NONE,
            isRemoteDebugLoggerEnabled = false,
            isPlayerAttributionEnabled = false,
            isLegacyGamerProfileIdSupported = true,
            isLegacyGamerAccessTokenSupported = true,
            ngpFeatureEntitlements = NgpFeatureEntitlements(
                entitlements = listOf(
                    Entitlement(
                        namespace = Namespace.SOCIAL,
                        enabled = false
                    )
                )
            )
        )

        /**
         * Each field takes config's value when it is non-null and fallback's otherwise. Example: a
         * stored JSON holding only isRemoteDebugLoggerEnabled = true yields true for that flag,
         * and every other top-level field except the entitlements comes from fallback.
         */
        fun mergeSettings(config: NgpSdkConfig, fallback: NgpSdkConfig): NgpSdkConfig {
            val androidSdkConfig: AndroidSdkConfig?
            val stored = config.androidSdkConfig
            // The nested Android block is merged field by field against DEFAULT_SETTINGS rather
            // than fallback. A missing block is replaced whole by the default one. The !! holds
            // because DEFAULT_SETTINGS always sets this block.
            if (stored != null) {
                val defaults = DEFAULT_SETTINGS.androidSdkConfig!!
                androidSdkConfig = AndroidSdkConfig(
                    isDeviceIdTokenDisabled = stored.isDeviceIdTokenDisabled ?: defaults.isDeviceIdTokenDisabled,
                    isSharedLogoutDisabled = stored.isSharedLogoutDisabled ?: defaults.isSharedLogoutDisabled,
                    isSsoDisabled = stored.isSsoDisabled ?: defaults.isSsoDisabled,
                    ssoRevokedAppPackages = stored.ssoRevokedAppPackages ?: defaults.ssoRevokedAppPackages
                )
            } else {
                androidSdkConfig = DEFAULT_SETTINGS.androidSdkConfig
            }
            // Taken whole, not field by field: a stored QoE block with some percentages missing is
            // kept as it is.
            val appQoeConfig = config.appQoeConfig ?: fallback.appQoeConfig

            val remoteDebugEnabled = config.isRemoteDebugLoggerEnabled ?: fallback.isRemoteDebugLoggerEnabled

            val playerAttributionEnabled = config.isPlayerAttributionEnabled ?: fallback.isPlayerAttributionEnabled

            val legacyProfileIdSupported = config.isLegacyGamerProfileIdSupported ?: fallback.isLegacyGamerProfileIdSupported

            val legacyAccessTokenSupported = config.isLegacyGamerAccessTokenSupported ?: fallback.isLegacyGamerAccessTokenSupported

            val loginBackDestination = config.ngpPostLoginNavigation
                ?: fallback.ngpPostLoginNavigation
            val ngpHomeExperience = config.ngpHomeExperience
                ?: fallback.ngpHomeExperience

            // The social entitlement is always reset to disabled
            val home = NgpFeatureEntitlements(
                entitlements = listOf(
                    Entitlement(
                        namespace = Namespace.SOCIAL,
                        enabled = false
                    )
                )
            )

            // A field stays null only when both config and fallback have it null. Entitlements
            // from either input are never used.
            return NgpSdkConfig(
                androidSdkConfig = androidSdkConfig,
                appQoeConfig = appQoeConfig,
                ngpPostLoginNavigation = loginBackDestination,
                ngpHomeExperience = ngpHomeExperience,
                isRemoteDebugLoggerEnabled = remoteDebugEnabled,
                isPlayerAttributionEnabled = playerAttributionEnabled,
                isLegacyGamerProfileIdSupported = legacyProfileIdSupported,
                isLegacyGamerAccessTokenSupported = legacyAccessTokenSupported,
                ngpFeatureEntitlements = home
            )
        }
    }
}
