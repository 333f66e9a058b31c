// Stand-in for the client event logging library's auth code result event.
package com.netflix.cl.model.event.discrete.game

data class GetPlayerAuthCodeEnd(
    val eventParams: Any?,
    val isOffline: Boolean?,
    val version: Long?,
    val errorCode: String?,
    val errorMessage: String?,
    val duration: Long?,
    val requestId: String?,
    val playerId: String?,
)
