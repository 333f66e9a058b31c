// Stand-in for the client event logging library's auth code error event.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.ErrorType

data class GetPlayerAuthCodeError(
    val version: Long?,
    val duration: Long?,
    val requestId: String?,
    val errorType: ErrorType?,
    val errorDetails: ErrorDetails?,
    val playerId: String?,
)
