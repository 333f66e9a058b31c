/*
 * Builds the agent registry once, at construction, and answers lookups by type or by name.
 * Construction also starts a handler thread, creates the storage API bound to this registry and
 * registers an activity tracker, so the context from clientContext.d() must be the Application.
 */
package account.sync

import android.app.Application
import android.os.HandlerThread
import app.lifecycle2.ActivityTracker
import com.netflix.mediaclient.service.Agent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class AgentManager(clientContext: PlatformClientContext, agents: List<Agent>) :
    AgentRegistry2 {

    @get:JvmName("agentMap")
    val agentsByName: MutableMap<String, Agent>
    val activityCallbacks: ActivityTracker
    val ngpStoreApi: NgpStoreApi
    val callbackThread: HandlerThread

    init {
        // When two agents have the same agentKey, the later one wins, and the map keeps insertion
        // order.
        agentsByName = agents.associateBy { agentKey(it) }.toMutableMap()
        activityCallbacks = ActivityTracker(clientContext)
        ngpStoreApi = NgpStoreApi.createNgpStoreApi(clientContext, this)

        callbackThread = HandlerThread(HashCodeHelper.decode(""))
        callbackThread.start()

        with(clientContext.d() as Application) {
            registerActivityLifecycleCallbacks(activityCallbacks)
        }
    }

    /**
     * Returns the first agent, in map order, that is an instance of c, or null when none is.
     */
    override fun getAgent(c: Class<*>): Agent? {
        for (manager in agentsByName.values) {
            if (c.isInstance(manager)) {
                return if (manager is Agent) manager
                else null
            }
        }
        return null

    }

    fun getAgentsByName(): MutableMap<String, Agent> = agentsByName

    /** The agent kept under [name], if any. */
    fun findAgent(name: String): Agent? = agentsByName[name]

    fun getActivityTracker(): ActivityTracker = activityCallbacks

    fun getLifecycleTracker(): ActivityTracker = activityCallbacks

    companion object
}
