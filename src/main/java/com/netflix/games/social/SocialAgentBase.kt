package com.netflix.games.social

import app.social2.SocialPlayer
import kotlinx.coroutines.flow.Flow

/** The social agent as the social service and its event forwarder see it: the player flows, handler registration and whether social is on. */
interface SocialAgentBase {
    val isSocialEnabled: Boolean

    fun getConnectedFlow(): Flow<List<SocialPlayer>>

    fun getIncomingInvitesFlow(): Flow<List<SocialPlayer>>

    fun getSuggestedFlow(): Flow<List<SocialPlayer>>

    fun getBlockedFlow(): Flow<List<SocialPlayer>>

    fun getSearchFlow(query: String): Flow<SocialPlayer?>

    fun registerHandler(handler: SocialEventHandler)

    fun unregisterHandler(handler: SocialEventHandler)
}

/** The name the social service holds the agent under. */
typealias SocialAgent = SocialAgentBase

/** Logs a service's failure under its name. */
internal fun deeplink.DeepLinkSupport.logError(message: String) = com.netflix.mediaclient.Log.e(getName(), message)
