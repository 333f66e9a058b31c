// Stand-in for the client event logging library's presence result event.
package com.netflix.cl.model.event.discrete.game

import org.json.JSONObject

data class SocialGetPresenceEnd(
    val presence: JSONObject?,
    val eventParams: Any?,
    val isOffline: Boolean?,
    val version: Long?,
    val errorCode: String?,
    val errorMessage: String?,
    val duration: Long?,
    val correlationId: String?,
    val sessionId: String?,
)
