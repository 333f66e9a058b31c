package com.netflix.mediaclient.service

/** A platform service that starts once its dependencies are ready and tells listeners when it is. */
interface Agent {
    val agentName: String
    val dependencies: List<String>
    val isInitCalled: Boolean
    val isReady: Boolean

    fun addDependencyResolved(dependency: String): Boolean

    fun addListener(listener: AgentReadyListener)
}
