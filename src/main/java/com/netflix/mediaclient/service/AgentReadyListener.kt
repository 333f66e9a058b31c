package com.netflix.mediaclient.service

/** Told when an agent it waits for is ready, or has failed. */
interface AgentReadyListener {
    fun onReady(agent: Agent)

    fun onFailed()
}
