// Stand-in for the client event logging library's fetched handles event.
package com.netflix.cl.model.event.discrete.game.mobile

data class FetchPlayerAutoGenHandlesEnd(
    val handles: Array<String>?,
    val isUserAuthFlow: Boolean?,
    val eventParams: Any?,
    val isOffline: Boolean?,
    val version: Long?,
    val errorCode: String?,
    val errorMessage: String?,
    val duration: Long?,
    val wrapperMethod: String?,
    val sessionId: String?,
)
