// Stand-in for the client event logging library's handle fetch error event.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.ErrorType

data class FetchPlayerAutoGenHandlesError(
    val version: Long?,
    val duration: Long?,
    val wrapperMethod: String?,
    val errorType: ErrorType?,
    val errorDetails: ErrorDetails?,
    val sessionId: String?,
)
