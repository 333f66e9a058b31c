package com.netflix.mediaclient.service

import account.sync.AgentListener
import account.sync.AgentRegistry2

/** The started platform: its agents, and listeners told once the user agent is ready. */
interface NetflixPlatform {
    val agentManager: AgentRegistry2
    val isReady: Boolean

    fun start()

    fun addListener(listener: AgentListener)

    fun removeListener(listener: AgentListener): Boolean
}
