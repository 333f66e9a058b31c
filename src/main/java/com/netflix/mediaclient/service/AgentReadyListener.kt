package com.netflix.mediaclient.service

/** Waits for an agent: ready, or failed. */
interface AgentReadyListener {
    fun onReady(agent: Agent)
    fun onFailed()
}
