// Stand-in for the client event logging library's handle save error event.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.ErrorType

data class SavePlayerHandleError(
    val version: Long?,
    val duration: Long?,
    val requestId: String?,
    val errorType: ErrorType?,
    val errorDetails: ErrorDetails?,
    val sessionId: String?,
)
