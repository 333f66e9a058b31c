package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.UUID

/** Holds the one platform of this process and the id of the current game-play session. */
object NetflixPlatformProvider {
    /** The provider itself, for callers that name the instance. */
    val INSTANCE: NetflixPlatformProvider
        get() = this

    @Volatile
    @get:JvmName("currentNetflixPlatform")
    var netflixPlatform: NetflixPlatform? = null
        private set

    @JvmStatic
    fun getNetflixPlatform(): NetflixPlatform? = netflixPlatform

    /** Makes the platform for a client context; set by the code that starts the SDK. */
    @Volatile
    @JvmStatic
    var platformFactory: ((PlatformClientContext) -> NetflixPlatform)? = null

    @Volatile
    @get:JvmName("currentGamePlaySessionId")
    var gamePlaySessionId: String = UUID.randomUUID().toString()

    @JvmStatic
    fun getGamePlaySessionId(): String = gamePlaySessionId

    private val pendingReadyListeners = mutableListOf<Pair<Class<*>, AgentReadyListener>>()

    /** Returns its argument unchanged (the strings are not hidden here). */
    @JvmStatic
    fun POS(value: String): String = value

    @JvmStatic
    @Synchronized
    fun getOrCreateNetflixPlatform(context: PlatformClientContext): NetflixPlatform {
        app.EventSink.application = context.appContext
        netflixPlatform?.let { return it }
        val factory = platformFactory ?: throw IllegalStateException("no platform factory registered")
        val platform = factory(context)
        setNetflixPlatform(platform)
        return platform
    }

    @JvmStatic
    @Synchronized
    fun setNetflixPlatform(platform: NetflixPlatform?) {
        netflixPlatform = platform
        if (platform != null) {
            val pending = pendingReadyListeners.toList()
            pendingReadyListeners.clear()
            pending.forEach { (type, listener) -> registerAgentReadyListener(type, listener) }
        }
    }

    /** Tells [listener] once the agent of [type] is ready; waits for the platform when there is none yet. */
    @JvmStatic
    @Synchronized
    fun registerAgentReadyListener(type: Class<*>, listener: AgentReadyListener) {
        val platform = netflixPlatform
        if (platform == null) {
            pendingReadyListeners.add(type to listener)
            return
        }
        val agent = platform.agentManager.getAgent(type)
        if (agent == null) listener.onFailed() else agent.addListener(listener)
    }
}
