/*
 * Coordinates startup of a set of agents on the main thread and reports the outcome to listeners.
 * Construction binds every agent to one AgentManager and builds an AgentRegistry. start() then
 * checks the declared dependencies, arms a 90-second timeout and starts the root agents with a
 * shared status callback. The first onInitialized call, from the agents or the timeout, stores the
 * InitResult, cancels the timeout and notifies and drops queued listeners. Listeners added later
 * are answered at once from the stored result.
 */
package com.netflix.mediaclient.service

import account.sync.AgentBase
import account.sync.AgentListener
import account.sync.AgentManager
import account.sync.AgentRegistry
import account.sync.AgentStatusHandler
import account.sync.agentKey
import com.netflix.mediaclient.util.DatabaseHolder
import account.sync.DebugLogger
import account.sync.HandlerRetryReceiver
import agents.InitResult
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ConnectivityUtil
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.MainThreadGuard
import com.netflix.mediaclient.util.NetworkStateHolder
import com.netflix.nfgsdk.internal.PlatformClientContext
import app.diagnostics.LogAgent
import app.diagnostics.EventScheduler
import app.diagnostics.NetworkMonitor
import app.lifecycle2.DeviceIdStatuses
import app.text.LocalizedMessage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class NetflixPlatformImpl(
    clientContext: PlatformClientContext,
    agents: List<@JvmSuppressWildcards Agent>,
    otherAgents: List<@JvmSuppressWildcards Agent>
) : NetflixPlatform {

    /**
     * Set by the first onInitialized call and never reset in this class; starting is set by
     * start() and cleared by any onInitialized call.
     */
    private val initialized = AtomicBoolean(false)
    private val starting = AtomicBoolean(false)

    private val agentManager: AgentManager
    private val clientContext = clientContext

    override fun getAgentManager(): AgentManager = agentManager

    val handler = Handler(Looper.getMainLooper())
    var startTime: Long = 0L

    /**
     * Uses the same lock that onInitialized holds while writing initResult; stays false after a
     * timeout or error result.
     */
    @Synchronized
    override fun isReady(): Boolean = initResult.status.isSucceeded()

    private var initResult: InitResult = InitResult(DeviceIdStatuses.NOT_INITIALIZED, null as Agent?)
    /**
     * Concurrent set because removeListener takes no lock and can run while onInitialized
     * iterates; adding one listener twice queues it once.
     */
    private val listeners = ConcurrentHashMap.newKeySet<AgentListener>()

    val agentGraph: AgentRegistry

    init {
        // Construction must happen on the main thread; agentManager is assigned before
        // attachAgents because attachAgents reads it.
        MainThreadGuard.check()
        agentManager = AgentManager(clientContext, agents)
        attachAgents(agents, otherAgents)
        agentGraph = AgentRegistry(agents, otherAgents)

        // onInitialized and checkNetworkState read this context back with !!, so they depend on
        // this call having run.
        DatabaseHolder.setClientContext(clientContext)
        DeviceUtils.init(clientContext.getContext())
    }

    @Synchronized
    override fun start() {
        // The body runs at most once per instance: a repeat call returns here while a start is
        // pending, and at the next check once a result exists.
        if (starting.getAndSet(true)) {
            Log.d(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
            return
        }
        if (initialized.get()) {
            Log.w(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
            return
        }

        Log.d(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
        startTime = System.currentTimeMillis()

        // Resolve agent dependencies
        val graph = agentGraph
        // Every agent in agentList must declare no dependencies, or start throws before any timer
        // is posted or agent started.
        for (agent in graph.agentList) {
            if (!agent.dependencies.isEmpty()) {
                throw IllegalArgumentException(NetflixPlatformProvider.POS(""))
            }
        }
        val dependencyGraph = agentGraph
        // Each dependency must name a different agent, compared ignoring case, and must exist
        // under that exact key; e.g. agent A listing "a" throws, and A listing a missing B throws
        // with both names.
        for (agent in dependencyGraph.agentsByName.values) {
            val agentName = agentKey(agent)
            if (agent.dependencies.isEmpty()) {
                Log.i(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""), agentName)
            } else {
                for (s in agent.dependencies) {
                    if (agentName.equals(s, ignoreCase = true)) {
                        throw IllegalArgumentException(NetflixPlatformProvider.POS(""))
                    }
                    val dependency = dependencyGraph.agentsByName[s]
                    if (dependency == null) {
                        throw IllegalArgumentException(
                            StringBuilder(NetflixPlatformProvider.POS(""))
                                .append(agent.agentName)
                                .append(NetflixPlatformProvider.POS(""))
                                .append(s)
                                .append(NetflixPlatformProvider.POS(""))
                                .toString()
                        )
                    }
                    // Records the edge from the dependent's key to the found agent, then empties
                    // resolved before the next edge.
                    dependencyGraph.register(agentName, dependency)
                    dependencyGraph.resolved.clear()
                }
            }
        }

        // Posted before any agent starts, so even a result reported during start2 finds the timer
        // and cancels it; otherwise INIT_TIMEOUT is reported after 90 s.
        handler.postDelayed(timeoutRunnable, 90000L)

        // Agents outside the agent list that depend on nothing are started first
        val roots = ArrayList<Agent>()
        for (agent in agentGraph.agentsByName.values) {
            // Roots are agents outside agentList with no dependencies; if there are none, start
            // throws.
            if (!agentGraph.agentList.contains(agent) && agent.dependencies.isEmpty()) {
                roots.add(agent)
            }
        }
        if (roots.isEmpty()) {
            throw IllegalArgumentException(NetflixPlatformProvider.POS(""))
        }

        for (agent in roots) {
            val agentBase = agent as AgentBase
            // All roots share one AgentStatusHandler; the cast requires each root to be an
            // AgentBase.
            agentBase.start2(agentCallback)
        }

        // The logged number is 90000 / 1000 = 90 seconds.
        val message = StringBuilder(NetflixPlatformProvider.POS(""))
            .append(90000L / 1000)
            .append(NetflixPlatformProvider.POS(""))
            .toString()
        Log.d(NetflixPlatformProvider.POS(""), message)
    }

    @Synchronized
    fun onInitialized(type: Status, cur: Agent?) {
        MainThreadGuard.check()

        // Cleared on every call, including duplicates that return below.
        starting.set(false)

        // Registration happens before the duplicate check, so it runs on every succeeded call.
        if (type.isSucceeded()) {
            val clientContext = DatabaseHolder.getClientContext()!!
            clientContext.getContext()
                .registerReceiver(networkReceiver, IntentFilter(NetflixPlatformProvider.POS("")))
        }

        // Only the first call records a result; later calls log and return.
        if (initialized.getAndSet(true)) {
            Log.w(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
            return
        }

        initResult = InitResult(type, cur)
        // Stops the pending timeout so it cannot report INIT_TIMEOUT over the stored result.
        handler.removeCallbacks(timeoutRunnable)

        Log.i(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))

        // On success each queued listener gets the UserAgent; if none is registered the throw
        // leaves the set uncleared.
        for (listener in listeners) {
            if (type.isSucceeded()) {
                val userAgent = agentManager.getAgent(UserAgent::class.java)
                if (userAgent == null) {
                    throw IllegalArgumentException(NetflixPlatformProvider.POS(""))
                }
                listener.onReady(userAgent as UserAgent)
            } else {
                listener.onError(type)
            }
        }

        listeners.clear()

        // Error statuses are logged with the status code's numeric value and name.
        if (type.isError()) {
            val errorDetails = ErrorDetails(
                type.getStatusCode().value.toString(),
                type.getStatusCode().name,
                null,
                Log.getStackTraceString(null),
                null
            )
            Logger.INSTANCE.logEvent(
                ErrorOccurred(null, ErrorType.drm, errorDetails, NetflixPlatformProvider.gamePlaySessionId)
            )
        }

        val clientContext = this.clientContext
        DebugLogger.logStatusEvent(clientContext.getContext(), type)
        LocalizedMessage.clear()
    }

    /**
     * Both lists share the single agentManager; every element must be an AgentBase or the cast
     * throws.
     */
    private fun attachAgents(agents: List<Agent>, otherAgents: List<Agent>) {
        for (agent in agents) {
            val agentBase = agent as AgentBase
            agentBase.registry = agentManager
        }

        for (otherAgent in otherAgents) {
            val agentBase = otherAgent as AgentBase
            agentBase.registry = agentManager
        }
    }

    /**
     * Takes no lock and relies on the concurrent set; after initialization the set is empty, so it
     * returns false.
     */
    override fun removeListener(listener: AgentListener): Boolean {
        val message = StringBuilder(NetflixPlatformProvider.POS(""))
            .append(listener.hashCode())
            .toString()
        Log.d(NetflixPlatformProvider.POS(""), message)
        return listeners.remove(listener)
    }

    @Synchronized
    override fun addListener(listener: AgentListener) {
        val message = StringBuilder(NetflixPlatformProvider.POS(""))
            .append(listener.hashCode())
            .toString()
        Log.d(NetflixPlatformProvider.POS(""), message)

        // Once initialized, the listener is answered at once and never stored.
        if (initialized.get()) {
            if (initResult.status.isSucceeded()) {
                val userAgent = agentManager.getAgent(UserAgent::class.java)
                if (userAgent == null) {
                    throw IllegalArgumentException(NetflixPlatformProvider.POS(""))
                }
                listener.onReady(userAgent as UserAgent)
                return
            }
            listener.onError(initResult.status)
            return
        }
        listeners.add(listener)
    }

    /**
     * Runs onTimeout for this instance when posted by start().
     */
    private val timeoutRunnable = Runnable { onTimeout(this@NetflixPlatformImpl) }

    /**
     * The single status handler passed to every root agent in start().
     */
    private val agentCallback = AgentStatusHandler(this)

    private val networkReceiver = HandlerRetryReceiver(this)

    /**
     * Runs checkNetworkState for this instance when posted.
     */
    val networkCheckRunnable = Runnable { checkNetworkState(this@NetflixPlatformImpl) }

    companion object ConstantsHolder {
        const val INITIAL_COUNT = 0

        @JvmStatic
        private fun onTimeout(impl: NetflixPlatformImpl) {
            Log.i(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
            val timeoutStatus = DeviceIdStatuses.INIT_TIMEOUT
            // Goes through the normal path, so a timeout is ignored if a result is already stored.
            impl.onInitialized(timeoutStatus, null as Agent?)
        }

        @JvmStatic
        private fun checkNetworkState(impl: NetflixPlatformImpl) {
            Log.d(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
            val clientContext = DatabaseHolder.getClientContext()!!
            val context = clientContext.getContext()
            var activeNetworkInfo: NetworkInfo? = null
            if (context != null) {
                val connectivity = context.applicationContext
                    .getSystemService(NetflixPlatformProvider.POS("")) as ConnectivityManager?

                if (connectivity != null) {
                    try {
                        activeNetworkInfo = connectivity.activeNetworkInfo
                    } catch (ex: SecurityException) {
                        Log.e(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""), ex)
                    }
                }
            }

            if (activeNetworkInfo != null) {
                val connectivityType = activeNetworkInfo.type
                val networkStateHolder = NetworkStateHolder
            }

            val logAgent =
                impl.agentManager.getAgent(LogAgent::class.java) as LogAgent?
            if ((logAgent!! as AgentBase).isReady) {
                val manager = (logAgent as EventScheduler).manager
                // Cached items are read only when a store exists and the network is available.
                if (manager.store != null && ConnectivityUtil.isNetworkAvailable(manager.context)) {
                    Log.i(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""))
                    val diskCache = manager.store
                    // Copying the values under the store's lock gives a stable array to count.
                    val items = synchronized(diskCache) { diskCache.entries.values.toTypedArray() }

                    if (items != null || items.size > 0) {
                        manager.loggerConfig
                        Log.i(NetflixPlatformProvider.POS(""), NetflixPlatformProvider.POS(""), items.size)
                    }
                }

                // Runs whenever the LogAgent is ready, even with no store or no network.
                NetworkMonitor.updateNetworkState(manager.context)
            }
        }
    }
}
