package com.netflix.mediaclient.service

import account.sync.AgentListener
import account.sync.AgentManager

/** The started platform: its agents, and listeners told once the user agent is ready. */
interface NetflixPlatform {
    val agentManager: AgentManager
    val isReady: Boolean

    fun start()

    fun addListener(listener: AgentListener)

    fun removeListener(listener: AgentListener): Boolean
}
