// Stand-in for the client event logging library's action sheet result event.
package com.netflix.cl.model.event.discrete.game

data class SocialPresentActionSheetEnd(
    val panelId: String?,
    val isOffline: Boolean?,
    val version: Long?,
    val errorCode: String?,
    val errorMessage: String?,
    val duration: Long?,
    val correlationId: String?,
    val sessionId: String?,
)
