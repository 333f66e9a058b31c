/*
 * Receives a header map, joins each header's values into one string, and writes the device id
 * token and the SSO token it finds into the NGP store. The PlatformAgent given to the constructor
 * is kept as a MessageWrapper and cast back on each match to reach its WidevineDeviceIdProvider.
 * The device id branch writes that provider's deviceIdToken, and the SSO branch reads it. So a
 * device id header must come earlier in the map's iteration order, or from an earlier call, before
 * an SSO token can be stored. The companion sets every string it uses when the class loads.
 */
package app.identity

import account.sync.AgentManager
import app.config.AchievementsFeatureKey
import app.config.UserAgentManager
import app.devicecache.DeviceIdCache
import app.deviceid.WidevineDeviceIdProvider
import app.diagnostics.CrashReporter
import app.drm.license.PlatformAgent
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.unity3d.player.UnityPlayerActivity
import token.MessageWrapper

class TokenStoreWriter(manager: PlatformAgent) : TokenListener, PayloadListener {
    /**
     * Held under the MessageWrapper type; storeTokens casts it back to PlatformAgent, which
     * succeeds because the constructor only accepts a PlatformAgent.
     */
    val manager: MessageWrapper = manager

    /**
     * A null map is ignored. A header that fails a check is skipped with continue, so later
     * headers in the map are still processed.
     */
    override fun storeTokens(headers: MutableMap<String?, MutableList<String?>?>?) {
        if (headers == null) return

        val size = headers.size
        for (headerName in headers.keys) {
            val list = headers[headerName]
            var headerValue: String? = null
            // A null value list leaves headerValue null, and both branches below skip that header.
            // An empty list gives an empty string, which is still stored.
            if (list != null) {
                val sb = StringBuilder()
                var first = true
                // For parts a and b the result is a, separator, b, with no separator at either
                // end; a null part is appended as the text null.
                for (part in list) {
                    if (first) first = false
                    else sb.append(TokenStoreWriter.Companion.listSeparator)
                    sb.append(part)
                }
                headerValue = sb.toString()
            }

            if (TokenStoreWriter.Companion.deviceIdKey
                    .equals(headerName, ignoreCase = true) && headerValue != null
            ) {
                val manager = (this.manager as PlatformAgent).manager as WidevineDeviceIdProvider
                // Token values are kept out of the log
                Log.d(TokenStoreWriter.Companion.logTag, TokenStoreWriter.Companion.deviceIdLogPrefix)
                manager.deviceIdToken = headerValue
                // The cached value is reset in the same step that sets the provider's token.
                DeviceIdCache.cachedValue = null
                val context = manager.appContext
                val store = manager.storeApi
                val blob = NgpStoreApi.NgpDeviceIdStoreBlob()
                blob.deviceIdToken = headerValue
                blob.creationTimeInMs = System.currentTimeMillis()
                blob.writer = context.packageName
                store.writeDeviceIdStore(blob)
            }

            if (TokenStoreWriter.Companion.ssoKey
                    .equals(headerName, ignoreCase = true) && headerValue != null
            ) {
                val manager = (this.manager as PlatformAgent).manager as WidevineDeviceIdProvider
                // If no AchievementsFeatureKey is registered, the skip check is bypassed and the SSO token
                // is stored.
                val settingsStore = (manager.registry as AgentManager).getAgent(AchievementsFeatureKey::class.java) as AchievementsFeatureKey?
                if (settingsStore != null) {
                    // A missing androidSdkConfig, or an isSsoDisabled that is not true, lets the
                    // SSO token be stored.
                    val sdkConfig = (settingsStore as UserAgentManager).settingsStore.value.getSettings().androidSdkConfig
                    // The SDK config can switch off storing the SSO token
                    if (sdkConfig != null && sdkConfig.isSsoDisabled == true) {
                        Log.d(TokenStoreWriter.Companion.logTag, manager.agentName + TokenStoreWriter.Companion.logSuffix)
                        continue
                    }
                }
                // An SSO token is only stored once a device id token is known
                if (manager.deviceIdToken == null) {
                    // Example: a map whose SSO header is iterated before its device id header, on
                    // a provider with no token yet, ends up here. Its SSO value is dropped for
                    // this call, even though the device id is stored a moment later.
                    Log.error(TokenStoreWriter.Companion.logTag, TokenStoreWriter.Companion.ssoMissingMessage)
                    val message = TokenStoreWriter.Companion.ssoTokenLabel
                    Log.errorFormat(TokenStoreWriter.Companion.errorLogTag, TokenStoreWriter.Companion.errorLogFormat, message)
                    // The failure is reported rather than thrown, so storeTokens carries on with
                    // the next header.
                    CrashReporter.reportException(Throwable(message))
                    continue
                }
                // Token values are kept out of the log
                Log.d(TokenStoreWriter.Companion.logTag, TokenStoreWriter.Companion.ssoTokenPrefix)
                val store = manager.storeApi
                val context = manager.appContext
                val blob = NgpStoreApi.NgpSsoStoreBlob()
                blob.creationTimeInMs = System.currentTimeMillis()
                blob.ssoToken = headerValue
                blob.writer = context.packageName
                store.writeSsoStore(blob)
            }
        }
    }

    companion object {
        private lateinit var listSeparator: String

        private lateinit var deviceIdKey: String
        private lateinit var logTag: String
        private lateinit var deviceIdLogPrefix: String
        private lateinit var logSeparator: String
        private lateinit var ssoKey: String
        private lateinit var ssoTokenLabel: String
        private lateinit var ssoTokenPrefix: String
        private lateinit var logSuffix: String

        private lateinit var errorLogTag: String

        private lateinit var errorLogFormat: String

        /**
         * Runs when the companion is first used, so every field is set before storeTokens reads
         * it. Reading a lateinit field before it is set would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initStrings(false)
        }

        /**
         * Passing true makes a nested call with false and then repeats every assignment, so each
         * field is written twice.
         */
        fun initStrings(flag: Boolean) {
            if (flag) {
                initStrings(false)
            }
            deviceIdKey =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("077125132F363F3F307A2C3F293A3E393E373A00332524"))
            logTag =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("113A14123E263A352D163D2E37123A393927"))
            deviceIdLogPrefix =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("3B393D1F3835731F0C7729362D363C382E732B1731333E31776C"))
            logSeparator =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("5F3D22884897163EE235C73DBA2BCACD68859D580DC63AA5AA99775D481251064752E6DCCF8E04CB61814B1CEF98EC8DD07D62614878"))
            ssoKey =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("077125132F363F3F307A3B2930273237323D"))
            ssoTokenLabel =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("38333F5628233C02273C2D347F312828773E271C2B2924256D283F3F3723280C0779"))
            ssoTokenPrefix =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("0C393F25283F07392332267A2C322B3539346E1B3760392A2C3E3F2D7E33392A11360C107B"))
            logSuffix =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("5F332525283F0739233226083A30383521362A5562602E2B3E2D38253B24"))
            listSeparator = AuthRequest.decodeString(UnityPlayerActivity.adjustValue("537C"))
            errorLogTag =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("113A141A34370C3330"))
            errorLogFormat =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("13332C3E3A3E373A2D330D223C362D283E3C20383134222D3838193B3F33252C0D30221B1F041B0713585A01"))
            ssoMissingMessage =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("0C393F25283F07392332267A3C32313032376E0D2D346A26283A332A3B0929650A244B1832120A1B1A1F51"))
            contextParamName =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("1C3325023E2827"))
            tokenParamName =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("1B393D1F38351A321C38233F31"))
            ssoStoreParamName =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("113B3B252F3F2133092721"))
            storeParamName =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("0C2824043E"))
            ssoTokenParamName =
                AuthRequest.decodeString(UnityPlayerActivity.adjustValue("0C2F2422343B3638"))
        }

        /**
         * These are declared after the init block but have no initializer, so the values init
         * wrote to them are kept.
         */
        private lateinit var storeParamName: String
        private lateinit var ssoStoreParamName: String
        private lateinit var contextParamName: String
        private lateinit var tokenParamName: String
        private lateinit var ssoTokenParamName: String
        private lateinit var ssoMissingMessage: String
    }
}
