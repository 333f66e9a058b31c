// Stand-in for the client event logging library's friends list result event.
package com.netflix.cl.model.event.discrete.game

data class SocialListFriendsEnd(
    val playerIds: Array<String>?,
    val eventParams: Any?,
    val isOffline: Boolean?,
    val version: Long?,
    val errorCode: String?,
    val errorMessage: String?,
    val duration: Long?,
    val correlationId: String?,
    val sessionId: String?,
)
