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
    lateinit var currentSettings: NgpSdkConfig

    fun getSettings(): NgpSdkConfig {
        if (!::currentSettings.isInitialized) {
            currentSettings = loadSettings()
        }
        return currentSettings
    }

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
        val logger = ErrorReporter()

        val DEFAULT_SETTINGS = NgpSdkConfig(
            androidSdkConfig = AndroidSdkConfig(
                featureEnabled = false,
                sharedLogoutDisabled = false,
                optionEnabled = false,
                ssoRevokedAppPackages = emptyList()
            ),
            appQoeConfig = AppQoeConfig(
                loadLatencyPercentThreshold = 100,
                loadLatencyMsThreshold = 0,
                stallsNumThreshold = 0,
                stallLengthMsThreshold = 0,
                stallsPercentThreshold = 0,
                gameSettingsLoadLatencyMsThreshold = 0
            ),
            loginBackDestination = EnumTypeRef.OFFLINE_MENU,
            ngpHomeExperience = NgpHomeExperience.NONE,
            isRemoteDebugLoggerEnabled = false,
            isPlayerAttributionEnabled = false,
            isLegacyGamerProfileIdSupported = true,
            isLegacyGamerAccessTokenSupported = true,
            home = NgpFeatureEntitlements(
                entitlements = listOf(
                    Entitlement(
                        featureFlagId = Namespace.SOCIAL,
                        hasEntitlement = false
                    )
                )
            )
        )

        fun mergeSettings(config: NgpSdkConfig, fallback: NgpSdkConfig): NgpSdkConfig {
            val androidSdkConfig: AndroidSdkConfig?
            val stored = config.androidSdkConfig
            if (stored != null) {
                val defaults = DEFAULT_SETTINGS.androidSdkConfig!!
                androidSdkConfig = AndroidSdkConfig(
                    featureEnabled = stored.featureEnabled ?: defaults.featureEnabled,
                    sharedLogoutDisabled = stored.sharedLogoutDisabled ?: defaults.sharedLogoutDisabled,
                    optionEnabled = stored.optionEnabled ?: defaults.optionEnabled,
                    ssoRevokedAppPackages = stored.ssoRevokedAppPackages ?: defaults.ssoRevokedAppPackages
                )
            } else {
                androidSdkConfig = DEFAULT_SETTINGS.androidSdkConfig
            }
            val appQoeConfig = config.appQoeConfig ?: fallback.appQoeConfig

            val remoteDebugEnabled = config.isRemoteDebugLoggerEnabled ?: fallback.isRemoteDebugLoggerEnabled

            val playerAttributionEnabled = config.isPlayerAttributionEnabled ?: fallback.isPlayerAttributionEnabled

            val legacyProfileIdSupported = config.isLegacyGamerProfileIdSupported ?: fallback.isLegacyGamerProfileIdSupported

            val legacyAccessTokenSupported = config.isLegacyGamerAccessTokenSupported ?: fallback.isLegacyGamerAccessTokenSupported

            val loginBackDestination = config.loginBackDestination
                ?: fallback.loginBackDestination
            val ngpHomeExperience = config.ngpHomeExperience
                ?: fallback.ngpHomeExperience

            // The social entitlement is always reset to disabled
            val home = NgpFeatureEntitlements(
                entitlements = listOf(
                    Entitlement(
                        featureFlagId = Namespace.SOCIAL,
                        hasEntitlement = false
                    )
                )
            )

            return NgpSdkConfig(
                androidSdkConfig = androidSdkConfig,
                appQoeConfig = appQoeConfig,
                loginBackDestination = loginBackDestination,
                ngpHomeExperience = ngpHomeExperience,
                isRemoteDebugLoggerEnabled = remoteDebugEnabled,
                isPlayerAttributionEnabled = playerAttributionEnabled,
                isLegacyGamerProfileIdSupported = legacyProfileIdSupported,
                isLegacyGamerAccessTokenSupported = legacyAccessTokenSupported,
                home = home
            )
        }
    }
}
