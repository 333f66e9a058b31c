/*
 * An agent that checks Widevine DRM support and builds the device's ESN identity from it.
 * initialize reads the cached Widevine-enabled preference into both flags, removes it, and
 * launches a RetryFlowLambda on the agent's own coroutine context. prepareDrm fetches a device-id
 * token from the shared store when none is held and lookup is not disabled, then runProvisioning
 * generates the ESN from the security level and the Widevine props. checkDrmSupport, provision and
 * runProvisioning map each DRM exception to an agent status and report it through statusCallback.
 * generator is set only by a successful runProvisioning, which must happen before getSession is
 * called.
 */
package app.deviceid

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.SystemClock

import account.sync.AgentBase
import account.sync.AgentManager

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import com.netflix.mediaclient.util.Checks
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

import app.config.AchievementsFeatureKey
import app.config.UserAgentManager

import drm.DeviceIdResultCallback.xorDecode

import app.esn.EsnGenerator
import app.esn.EsnManager as EsnGeneratorFactory

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import model.DeviceSettings

import com.netflix.mediaclient.android.app.Status as AgentStatus
import app.lifecycle2.DeviceIdStatuses as AgentStatuses

import app.deviceid.DeviceIdBlobCallback
import app.drm.DrmErrorReporter
import app.drm.DrmManagerHolder
import app.drm.WidevineDeviceProps

class WidevineDeviceIdProvider
(
    context: PlatformClientContext,
    list: List<String>,
    statusCallback: DrmErrorReporter,
    override val coroutineContext: CoroutineContext
) : AgentBase(context, list), ClientAgent {
    // Receives reportError for the failures mapped below; provision also hands it to
    // DrmManagerHolder.
    val statusCallback: DrmErrorReporter = statusCallback

     // Resolved on first use, so registry must already be an AgentManager by then; any other
     // registry type makes the cast throw ClassCastException.
     val storeApi by lazy { lookupStoreApi() }
    val provisioner: WidevineDeviceProps

    var widevineEnabled: Boolean = false

    var deviceIdToken: String? = null

    // Holds the preference flag as read once in initialize; the flag is removed right after, so
    // this field keeps the only copy.
    @JvmField
    var widevineEnabledCached: Boolean = false

    var retryRequired: Boolean = false

    // Reading this before a successful runProvisioning, as getSession does, throws
    // UninitializedPropertyAccessException; a failed run leaves it as it was.
    lateinit var generator: EsnGenerator

    /** The device's identity once made: its ESN is the message layer's entity and user name. */
    fun getSession(): EsnGenerator = generator

    /** The device's Widevine id: the byte property that the support check read from the DRM plugin. */
    fun getWidevineId(): ByteArray? = provisioner.byteProperty

    // provisioner is a val, so it must be assigned here, after initFields and Checks.verify have
    // run.
    init {
        // Sets the class's strings before the checks run.
        WidevineDeviceProps.initFields(false)
        Checks.verify()
        provisioner = WidevineDeviceProps()
        Log.info(xorDecode(""), xorDecode(""), xorDecode(""))
    }

    private fun lookupStoreApi(): NgpStoreApi {
        return (registry as AgentManager).ngpStoreApi
    }

    // The flag is copied into both fields before it is removed, so the value survives only in
    // memory. The retry flow runs asynchronously on coroutineContext, so initialize returns before
    // it finishes.
    override fun initialize() {
        widevineEnabledCached = PreferenceUtils.hasFlag(appContext, xorDecode(""))
        Log.debug(xorDecode(""), xorDecode("") + widevineEnabledCached)
        widevineEnabled = widevineEnabledCached
        PreferenceUtils.removeFlag(appContext, xorDecode(""))

        this.launch {
            RetryFlowLambda(this@WidevineDeviceIdProvider).run()
        }
    }

    override val agentName: String = xorDecode("")


    // Sends a drm ErrorOccurred event whose details carry the status code's name and its numeric
    // value as strings, the throwable's stack trace and the message wrapped in a one-element
    // array.
    fun logError(status: Status, message: String?, t: Throwable?) {
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
            null, ErrorType.drm, ErrorDetails(
            status.statusCode().name,
            status.statusCode().value.toString(),
            false,
            Log.stackTraceOf(t),
            arrayOf(message)
            ), null))

    }


    // Polls the store for at most 5000 ms. On timeout withTimeoutOrNull gives null, which is not
    // equal to true, so isTimelyResponse is false. The token read runs afterward in either case
    // and suspends until the continuation given to DeviceIdBlobCallback is resumed; if that never
    // happens, this call never returns.
    suspend fun fetchDeviceId() {
        Log.debug(xorDecode(""), xorDecode(""))
        val isTimelyResponse =
            withTimeoutOrNull(timeMillis = 5000) { fetchFromStore() } == true
        Log.debug(xorDecode(""), xorDecode("") + isTimelyResponse)

        val time = System.currentTimeMillis()
        deviceIdToken = suspendCoroutine<String?> { continuation ->
            storeApi.readDeviceIdStore(DeviceIdReadCallback(DeviceIdBlobCallback(time, this, continuation)))
        }
    }

    // The boolean returned here is what fetchDeviceId treats as a timely response.
    private suspend fun fetchFromStore():  Boolean {

        return PollDeviceIdLambda(this).poll()
    }

    // Suspends until StatusCallback resumes the continuation with the provisioning status. Only an
    // UnsupportedSchemeException thrown synchronously while DrmManagerHolder is being initialized
    // is caught here and turned into PROVISIONING_UNSUPPORTED; any other exception propagates out
    // of the suspend call.
    suspend fun provision(): AgentStatus {
        return suspendCoroutine<AgentStatus> { continuation ->

        try {
            Log.debug(
                xorDecode(""),
                xorDecode("")
            )
            val startTime = System.currentTimeMillis()
            clientContext.androidContext()
            val statusCallback = this.statusCallback
            DrmManagerHolder.initialize(
                (registry as AgentManager).activityCallbacks,
                this,
                 statusCallback,
                StatusCallback(startTime, continuation, this)
            )
        } catch (e: UnsupportedSchemeException) {
            Log.error(
                xorDecode(""),
                e,
                xorDecode("")
            )
            val status = AgentStatuses.PROVISIONING_UNSUPPORTED
            logError(status, xorDecode(""), e)
            continuation.resume(status)
        }
        }
    }


    // Fetches a token only when none is held and lookup is not disabled. A missing achievements
    // agent leads to a fetch; with the agent present, skipDeviceIdLookup() returning true skips
    // the fetch, while false or null still fetches. Provisioning runs in every case.
    suspend  fun prepareDrm(): AgentStatus {
        if (deviceIdToken == null) {
            val tokenManager = (registry as AgentManager).getAgent(AchievementsFeatureKey::class.java) as AchievementsFeatureKey?
            val authToken: DeviceSettings? =
                if (tokenManager == null) null
                else DeviceSettings((tokenManager as UserAgentManager).settingsStore.value.getSettings().androidSdkConfig?.isDeviceIdTokenDisabled)
            if (tokenManager == null || authToken == null || authToken.skipDeviceIdLookup() != true) {
                Log.verbose(
                    xorDecode(""),
                    packageName + xorDecode("")
                )
                fetchDeviceId()
            }
        }
        return runProvisioning()
    }

    // Times ESN generation with elapsedRealtime, which does not jump when the wall clock changes.
    // MediaDrmStateException is caught before Throwable, so it maps to DRM_ILLEGAL_STATE; any
    // other failure, including Errors, gives ESN_GENERATION_FAILED.
    fun runProvisioning(): AgentStatus {
        return try {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            generator = EsnGeneratorFactory(clientContext.androidContext(), securityLevel, provisioner).generate()
            Log.debugFormat(
                xorDecode(""),
                xorDecode(""),
                SystemClock.elapsedRealtime() - elapsedRealtime
            )
            AgentStatuses.OK
        } catch (e: MediaDrm.MediaDrmStateException) {
            Log.error(
                xorDecode(""),
                e,
                xorDecode("")
            )
            (statusCallback as DrmErrorReporter).reportError(StatusCode.DRM_ILLEGAL_STATE, e)
            AgentStatuses.DRM_ILLEGAL_STATE
        } catch (th: Throwable) {
            (statusCallback as DrmErrorReporter).reportError(StatusCode.DRM_FAILURE, th)
            AgentStatuses.ESN_GENERATION_FAILED
        }
    }

    // The first matching device check decides the level; 2 is the fallback.
    val securityLevel: Int
        get() {
            val context = clientContext.androidContext()
            return if (DeviceUtils.isLevel7(context)) 7
            else if (DeviceUtils.isLevel5(
                    context
                )
            ) 5
            else if (DeviceUtils.isLevel6(
                    context
                )
            ) 6 else if (DeviceUtils.isLevel8(
                    context
                )
            ) 8 else if (DeviceUtils.isLevel3(
                    context
                )
            ) 3 else 2
        }

    // Catch order matters: the two Widevine exceptions and IllegalStateException come before
    // Throwable, so each keeps its own status, and anything else gives DRM_INIT_FAILED. For
    // example, WidevinePluginBadStateException yields WIDEVINE_PLUGIN_BAD_STATE. Both Widevine
    // cases report a null throwable, while the other cases pass the exception along.
    fun checkDrmSupport(): AgentStatus {
        return try {
            val s = SystemClock.elapsedRealtime()
            provisioner.checkWidevineSupport()
            Log.debugFormat(
                xorDecode(""),
                xorDecode(""),
                SystemClock.elapsedRealtime() - s
            )
            AgentStatuses.OK
        } catch (e: UnsupportedSchemeException) {
            Log.error(
                xorDecode(""),
                e,
                xorDecode("")
            )
            (statusCallback as DrmErrorReporter).reportError(StatusCode.DRM_UNSUPPORTED_SCHEME, e)
            AgentStatuses.UNSUPPORTED_SCHEME
        } catch (e2: WidevineNotSupportedException) {
            Log.warn(
                xorDecode(""),
                xorDecode(""),
                e2
            )
            (statusCallback as DrmErrorReporter).reportError(StatusCode.WIDEVINE_NOT_SUPPORTED, null)
            AgentStatuses.WIDEVINE_NOT_SUPPORTED
        } catch (e3: WidevinePluginBadStateException) {
            Log.warn(
                xorDecode(""),
                xorDecode(""),
                e3
            )
            (statusCallback as DrmErrorReporter).reportError(StatusCode.WIDEVINE_PLUGIN_BAD_STATE, null)
            AgentStatuses.WIDEVINE_PLUGIN_BAD_STATE
        } catch (e4: IllegalStateException) {
            Log.error(
                xorDecode(""),
                e4,
                xorDecode("")
            )
            (statusCallback as DrmErrorReporter).reportError(StatusCode.DRM_ILLEGAL_STATE, e4)
            AgentStatuses.DRM_ILLEGAL_STATE
        } catch (th2: Throwable) {
            Log.error(
                xorDecode(""),
                th2,
                xorDecode("")
            )
            (statusCallback as DrmErrorReporter).reportError(StatusCode.DRM_FAILURE, th2)
            AgentStatuses.DRM_INIT_FAILED
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
