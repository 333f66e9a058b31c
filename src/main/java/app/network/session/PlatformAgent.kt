/*
 * Agent whose initialize wires up the session layer. It looks up three agents by name in the
 * AgentManager registry and reads the ESN from the Widevine provider's session. It then builds a
 * SessionSocket with the main-thread handler, the activity callbacks and the inherited
 * ListenerRegistry. Finally it registers a PlatformListener so the session starts once the user
 * agent reports ready. The session must be assigned before the listener is added, because
 * PlatformListener reads owner.session when it fires and skips the start while it is null.
 */
package app.network.session

import account.sync.AgentListener
import account.sync.AgentManager as AgentManagerImpl
import android.content.Context
import app.deviceid.ClientAgent
import app.deviceid.WidevineDeviceIdProvider
import app.drm.license.MslAgent
import app.lifecycle2.DeviceIdStatuses
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainThreadUtils as ThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Creates the [SessionSocket] from the device id, user and MSL agents and
 * registers a [PlatformListener] with the Netflix platform.
 */
internal class PlatformAgent(
    context: PlatformClientContext,
    list: List<String>
) : BaseAgent(context, list) {

    override val agentName: String
        get() = DecodeContinuation.xorString("")

    companion object UtilityHolder

    override fun initialize() {

        Log.debug(DecodeContinuation.xorString(""), DecodeContinuation.xorString(""))

        val applicationContext: Context = clientContext.getApplicationContext()
        val mainThreadHandler = ThreadUtils.mainHandler
        // These casts assume registry is an AgentManager and that each lookup returns the named
        // type; any mismatch throws ClassCastException inside initialize.
        val agentsByName = registry as AgentManagerImpl
        val widevineDeviceIdProvider =
            agentsByName.findAgent(DecodeContinuation.xorString("")) as ClientAgent

        val deviceId =
            (widevineDeviceIdProvider as WidevineDeviceIdProvider).getSession().esn
        val userAgent: UserAgent =
            agentsByName.findAgent(DecodeContinuation.xorString("")) as UserAgent

        val mslAgent: MslAgent =
            agentsByName.findAgent(DecodeContinuation.xorString("")) as MslAgent

        val activityTracker = (registry as AgentManagerImpl).activityCallbacks

        // Shares this agent's ListenerRegistry with the socket, so both see the same listeners.
        session = SessionSocket(applicationContext, mainThreadHandler, deviceId, userAgent, mslAgent, activityTracker, state)
        val listener: AgentListener = PlatformListener(this)
        val netflixPlatform = NetflixPlatformProvider.netflixPlatform
        // With no platform instance, no listener is registered and nothing here starts the new
        // session.
        if (netflixPlatform != null) {
            netflixPlatform.addListener(listener)
        }
        // SUCCESS is reported whether or not the listener was added.
        onStatusChanged(DeviceIdStatuses.SUCCESS)
    }

}
