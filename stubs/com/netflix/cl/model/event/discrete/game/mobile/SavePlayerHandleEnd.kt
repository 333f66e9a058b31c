// Stand-in for the client event logging library's saved handle event.
package com.netflix.cl.model.event.discrete.game.mobile

data class SavePlayerHandleEnd(
    val handle: String?,
    val servedHandles: Array<String>?,
    val eventParams: Any?,
    val isOffline: Boolean?,
    val version: Long?,
    val errorCode: String?,
    val errorMessage: String?,
    val duration: Long?,
    val requestId: String?,
    val sessionId: String?,
)
