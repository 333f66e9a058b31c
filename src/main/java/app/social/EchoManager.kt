/*
 * Runs a repeating echo over a request dispatcher's connection and passes topic updates to a
 * social event callback. With LOCAL_ECHO set, start makes this manager the dispatcher's handler
 * and schedules pollTask on the main-thread handler. pollTask runs sendEcho, which builds a JSON
 * message with a random id, a timestamp and the current player id, sends it while connected, and
 * posts itself again after 30 seconds. In the coroutine branch, start creates one shared flow per
 * topic name, stores them in pending, and collects the dispatcher's state flow through
 * EventCollector. Updates reach dispatch, which consults the ChangeTracker before calling the
 * callback.
 */
package app.social

import app.flow.FlowAgent
import app.subscription.Payload as JsonPayload
import app.flow.RequestDispatcher
import app.subscription.EchoHandler
import app.subscription.Provider
import app.subscription.Topic
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainThreadUtils
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import kotlin.random.Random

/**
 * Shares state between start, sendEcho and dispatch: the pending flows, the ready flag that limits
 * setup to one run, and the collecting flag that limits the state flow to one collector.
 */
class EchoManager(
    private val userAgent: UserAgent,
    val callback: SocialNrtsEventHandler
) : EchoHandler {
    companion object {
        const val LOCAL_ECHO = true
        /**
         * Written into every echo message, and returned by identityValue.
         */
        val ECHO_LABEL: String = UnityPlayerActivity.adjustValue("00171D2C1D06")

        /** The tag the echo session logs under. */
        val SOURCE_NAME: String = UnityPlayerActivity.adjustValue("0016321201020E041E3D050F120D130E1506071F03290F0F0309171C")

        /** Whether updates for no pending request go to the echo handler (the local echo loop). */
        @JvmStatic
        fun isAvailable(): Boolean = LOCAL_ECHO

        /** The label that marks the session's own messages (the hello and its answer), as the echo does. */
        @JvmStatic
        fun identityValue(): String = ECHO_LABEL

        // Sends one echo message when connected and re-schedules itself every 30 seconds
        private fun sendEcho(manager: EchoManager) {
            // Built from the same argument as SOURCE_NAME, on every call.
            val tag = UnityPlayerActivity.adjustValue("0016321201020E041E3D050F120D130E1506071F03290F0F0309171C")
            val agent =
                NetflixPlatformProvider.getNetflixPlatform()?.agentManager?.getAgent(FlowAgent::class.java)

            // The FlowAgent must be registered and hold a RequestDispatcher, otherwise
            // these casts throw.
            val nrts = (agent as FlowAgent).lazyRegistry.value as RequestDispatcher

            // When the connection is down, no message is built, but the repost at the end still
            // runs, so the loop continues until start removes pollTask.
            if (nrts.connection.isConnected) {
                // These checks apply only when LOCAL_ECHO is false. Until start's coroutine has
                // set ready and a pending entry exists under this key, the send is skipped and
                // retried in 30 seconds.
                if (!LOCAL_ECHO) {
                    if (!manager.ready) {
                        MainThreadUtils.handler.postDelayed(manager.pollTask, 30000)
                        return
                    }
                    if (manager.pending[UnityPlayerActivity.adjustValue("00171D4C1D050C48170D1802")] == null) {
                        MainThreadUtils.handler.postDelayed(manager.pollTask, 30000)
                        return
                    }
                }

                val obj = JSONObject()
                // A JSONException is logged and does not stop the send, so a partly filled object
                // is still sent.
                try {
                    obj.putOpt(UnityPlayerActivity.adjustValue("0D111904090E151C"), ECHO_LABEL)
                    obj.putOpt(UnityPlayerActivity.adjustValue("1A091D04"), "sdk-echo")
                    // The upper bound is exclusive, so the id ranges from 20001 to Int.MAX_VALUE -
                    // 1. It is stored as a string.
                    obj.putOpt(UnityPlayerActivity.adjustValue("03030A280A"), "${Random.nextInt(20001, Int.MAX_VALUE)}")
                    val sub = JSONObject()
                    sub.putOpt(UnityPlayerActivity.adjustValue("0819080D0A2E0900"), System.currentTimeMillis())
                    // putOpt adds nothing when the value is null, so a missing player id leaves
                    // this field out.
                    sub.putOpt(UnityPlayerActivity.adjustValue("0819080D0A35100A"), manager.userAgent.currentPlayerId)
                    obj.putOpt(UnityPlayerActivity.adjustValue("1E11140D010003"), sub)
                } catch (e: JSONException) {
                    Log.a(tag, UnityPlayerActivity.adjustValue("0C05040D0A24040D1D23030A5B4E") + e)
                }

                val payload = obj.toString()
                Log.a(tag, UnityPlayerActivity.adjustValue("1D150305070F0045010A1B40040D0908"))
                // The connection is checked again because it may have dropped after the first
                // check.
                if (nrts.connection.isConnected) {
                    nrts.connection.storage.send(payload)
                }
            }
            // Every path that gets past the dispatcher lookup reaches this point, keeping the
            // 30-second cycle going.
            MainThreadUtils.handler.postDelayed(manager.pollTask, 30000)
        }
    }

    /**
     * One label per EchoType, in declaration order.
     */
    private val names: ArrayList<String> = EchoType.values().mapTo(ArrayList()) { it.label }
    /**
     * Insertion-ordered map of topic name to the flow from sharedFlowFor. Values are typed Any?,
     * so collectEchoes filters them.
     */
    val pending = linkedMapOf<String, Any?>()
    val deduper = ChangeTracker()
    private var collecting = false
    private var ready = false
    var job: Job? = null

    /**
     * A single Runnable instance, so that removeCallbacks(pollTask) can cancel a schedule posted
     * earlier.
     */
    internal val pollTask: Runnable = Runnable { sendEcho(this) }

    /** The topic names, one per EchoType, that the pending flows are kept under. */
    val keys: List<String> get() = names

    /** Starts the echo session for the given player. */
    fun setUsername(id: String) = start(id)

    fun start(id: String) {
        if (LOCAL_ECHO) {
            val agent =
                NetflixPlatformProvider.getNetflixPlatform()?.agentManager?.getAgent(FlowAgent::class.java)

            (agent as FlowAgent).lazyRegistry.value.also {
                it as RequestDispatcher
                it.handler = this
            }
            // Removing first means repeated calls to start leave one scheduled echo, not several.
            MainThreadUtils.handler.removeCallbacks(pollTask)
            MainThreadUtils.handler.postDelayed(pollTask, 30000)
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                val tag = UnityPlayerActivity.adjustValue("0016321201020E041E3D050F120D130E1506071F03290F0F0309171C")
                // Setup runs once. Later calls only log.
                if (!ready) {
                    Log.a(tag, UnityPlayerActivity.adjustValue("1D050F120D130E07174E0402413A0E170C111D501E0E1B130400484E") + id)
                    job?.cancel()
                    job = null

                    val agent =
                        NetflixPlatformProvider.getNetflixPlatform()?.agentManager?.getAgent(FlowAgent::class.java)
                    val flowAgent = agent as FlowAgent
                    val sourceId = userAgent.currentPlayerId
                    // When there is no player id, no flows are created, but ready is still set
                    // below.
                    if (sourceId != null) {
                        names.forEach {
                            // This label gets no flow here.
                            if (it == UnityPlayerActivity.adjustValue("00171D4C1D050C48170D1802")) return@forEach
                            val payload = JSONObject()
                            payload.put(UnityPlayerActivity.adjustValue("1B130405"), sourceId)
                            val topic = Topic(it, JsonPayload(payload))
                            pending[it] = flowAgent.sharedFlowFor(topic)
                        }
                        deduper.registerKeys(names)
                    }
                    ready = true

                    // collect suspends this IO coroutine for as long as the state flow emits. The
                    // flag stops a later call from adding a second collector.
                    if (!collecting) {
                        collecting = true
                        (flowAgent.lazyRegistry.value as RequestDispatcher).stateFlowView
                            .collect(EventCollector<Any>(this@EchoManager))
                    }
                } else {
                    Log.a(tag, UnityPlayerActivity.adjustValue("0F1C1F040F051E45011B121E021C080500164E0402413A0E170C111D5C4D12050817450101051F020B5B47") + id)
                }
            }
        }
    }

    /** Follows every subscribed topic's flow and hands each update to [dispatch] while the flows last. */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectEchoes() = coroutineScope {
        // Each flow is collected in its own child coroutine. coroutineScope returns only after all
        // of them finish.
        for (flow in pending.values.filterIsInstance<Flow<*>>()) {
            launch { flow.collect { dispatch(it as Provider<Topic>) } }
        }
    }

    override fun dispatch(provider: Provider<Topic>) {
        // The callback runs only when replaceAndCheckChanged returns false for this topic name.
        // The tracker keeps the latest provider either way.
        if (!deduper.replaceAndCheckChanged(provider.get().name, provider)) {
            callback.handleEvent(provider.toString(), provider)
        }
    }
}
