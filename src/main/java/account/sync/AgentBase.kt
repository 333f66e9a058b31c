/*
 * Base for agents that start once, wait for named dependencies and then report a status to a host
 * and to listeners. A caller runs start2 to record the host and launch startup. Each
 * addDependencyResolved call marks one dependency as done and reports whether all are now
 * resolved. onStatusChanged stores the result, notifies the host and empties the pending listener
 * list. Status, initCalled, host and dependencyStates are guarded by the instance lock, and host
 * and listener callbacks are launched on the main dispatcher rather than run in the caller's
 * thread.
 */
package account.sync

import android.content.Context
import app.request.AgentInterceptor
import app.request.RequestAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import reporting.ErrorReporter
import reporting.ErrorReporterHolder
import reporting.EventSink
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import kotlin.coroutines.CoroutineContext

abstract class AgentBase(
    val clientContext: PlatformClientContext,
    final override val dependencies: List<String>,
    override val coroutineContext: CoroutineContext
) : Agent, CoroutineScope {

    constructor (clientContext: PlatformClientContext, dependencies: List<String>) : this(
        clientContext,
        dependencies,
        Dispatchers.Default
    )

    /**
     * Baseline for the elapsed time that onStatusChanged logs; while it stays 0, the logged figure
     * is the current epoch time rather than a duration.
     */
    var startTimeMillis: Long = 0

    var status: Status? = null

    var initCalled = false

    var host: AgentHost? = null

    open lateinit var registry: AgentRegistry2
    val logSink: EventSink = ErrorReporterHolder.instance

    val dependencyStates: MutableMap<String, Boolean>
    val appContext: Context
    val packageName: String
    val pendingListeners = ArrayList<AgentReadyListener>()
    val isMandatory: Boolean = true

    init {
        // Each declared dependency starts unresolved; a name listed twice becomes one key, so one
        // addDependencyResolved call covers it.
        dependencyStates = dependencies.associateWith { false }.toMutableMap()
        // A subclass's own property initializers, such as an agentName override, run only after
        // this block, so nothing here may read them.
        appContext = clientContext.d()
        packageName = appContext.getPackageName()
    }

    @Throws(
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        JSONException::class
    )
    abstract fun initialize()

    /** Under its own JVM name, so an agent that is also a [com.netflix.mediaclient.service.user.UserAgent] can implement that interface's getter. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    open val graphQLRepository: GraphQLRepository
        @JvmName("getAgentGraphQLRepository") get() {
            // Looked up on every read: the registry must be an AgentManager holding an
            // AgentInterceptor that is also a RequestAgent, otherwise a cast fails or the
            // exception below is thrown.
            val vra = (registry as AgentManager).getAgent(
                AgentInterceptor::class.java
            ) as AgentInterceptor?
                ?: throw IllegalStateException(HashCodeHelper.decode(""))
            return (vra as RequestAgent).graphQLRepository
        }

    @Synchronized
    fun onStatusChanged(status: Status) {
        this.status = status
        val st = System.currentTimeMillis()
        // Example: startTimeMillis of 1000 and a current time of 1450 give a logged elapsed time
        // of 450.
        val ts = st - startTimeMillis
        if (status.a().a < 0) {
            val message = HashCodeHelper.decode("") + agentName + HashCodeHelper.decode("") + status.a().name
            Log.c(
                HashCodeHelper.decode(""),
                message
            )
            // the sink is expected to be the error reporter implementation
            logSink as ErrorReporter
            Log.a(HashCodeHelper.decode(""), HashCodeHelper.decode(""))
        }
        Log.a(
            HashCodeHelper.decode(""),
            agentName + HashCodeHelper.decode("") + status.a().a + HashCodeHelper.decode("") + ts
        )
        // The host is copied to a local, so the launched coroutine uses the host seen now even if
        // the field changes later.
        if (host != null) {
            val myHost: AgentHost = host!!
            launch(Dispatchers.Main) { notifyHost(myHost, status) }
        }
        // The listener list is locked on itself while the instance lock is already held; clearing
        // it afterwards means a listener is not delivered again by a later change.
        synchronized(pendingListeners) {
            var iterator = pendingListeners.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                if (this.isReady) {
                    launch(Dispatchers.Main) {
                        deliverReady(
                            listener,
                            this@AgentBase
                        )
                    }
                } else if (!isStatusOk) {
                    throw IllegalArgumentException(HashCodeHelper.decode(""))
                } else {
                    launch(Dispatchers.Main) {
                        deliverReady(
                            listener
                        )
                    }
                }
            }
            pendingListeners.clear()
        }
    }

    /**
     * True only when a status is stored and its isError() returns true; with no status yet it is
     * false.
     */
    @get:Synchronized
    val isStatusOk: Boolean
        get() {
            val st = status
            return st != null && st.isError()
        }

    @Synchronized
    fun start2(host: AgentHost) {
        Log.a(HashCodeHelper.decode(""), HashCodeHelper.decode("") + agentName)
        if (initCalled) {
            throw IllegalStateException(agentName + HashCodeHelper.decode(""))
        }
        initCalled = true
        this.host = host
        launch { runStartup(this@AgentBase) }
    }

    final override val isInitCalled: Boolean
        get() = initCalled

    @Synchronized
    final override fun addDependencyResolved(dependency: String): Boolean {
        // Throws IllegalArgumentException for any name that isDependency rejects, so neither
        // unknown names nor the agent's own name get recorded.
        require(!(!isDependency(dependency))) { dependency + HashCodeHelper.decode("") + agentName }
        dependencyStates[dependency] = true
        // Example: with dependencies a and b, resolving a returns false, and then resolving b
        // returns true.
        return areAllDependenciesResolved()
    }

    @get:Synchronized
    final override val isReady: Boolean
        get() {
            val st = status
            return st != null && st.d()
        }

    /**
     * The branch depends on the status at call time: when ready, the agent goes to the listener on
     * main; when isStatusOk is false, awaitReadyAndDeliver is left to wait on Default; otherwise
     * only the listener is passed.
     */
    final override fun addListener(listener: AgentReadyListener) {
        if (isReady) {
            launch(Dispatchers.Main) {
                deliverReady(
                    listener,
                    this@AgentBase
                )
            }
        } else if (!isStatusOk) {
            launch(Dispatchers.Default) {
                awaitReadyAndDeliver(
                    this@AgentBase,
                    listener
                )
            }
        } else {
            launch(Dispatchers.Main) { deliverReady(listener) }
        }
    }

    @Synchronized
    fun areAllDependenciesResolved(): Boolean {
        // The declared list has the same keys as dependencyStates, so an agent with no
        // dependencies counts as resolved at once.
        if (dependencies.isEmpty()) {
            Log.a(HashCodeHelper.decode(""), HashCodeHelper.decode(""))
            return true
        }
        Log.a(
            HashCodeHelper.decode(""),
            HashCodeHelper.decode("") + dependencies.size + HashCodeHelper.decode("") + dependencyStates.size +
                HashCodeHelper.decode("") + agentName + HashCodeHelper.decode("") + this.hashCode()
        )
        for ((key, value) in dependencyStates) {
            Log.a(
                HashCodeHelper.decode(""),
                HashCodeHelper.decode("") + agentName + HashCodeHelper.decode("") + key + HashCodeHelper.decode("") + value
            )
        }
        for (value in dependencyStates.values) {
            if (!value) {
                Log.a(HashCodeHelper.decode(""), HashCodeHelper.decode("") + agentName + HashCodeHelper.decode(""))
                return false
            }
        }
        Log.a(HashCodeHelper.decode(""), HashCodeHelper.decode("") + agentName + HashCodeHelper.decode(""))
        return true
    }

    /**
     * Null and the agent's own name (compared ignoring case) are rejected first, and the rest must
     * match a declared name exactly. Example: with agentName Sync and dependencies [sync],
     * isDependency("sync") is false.
     */
    fun isDependency(name: String?): Boolean =
        if (name == null) {
            false
        } else if (name.equals(agentName, ignoreCase = true)) {
            false
        } else {
            dependencies.any { name == it}
        }

    companion object
}
