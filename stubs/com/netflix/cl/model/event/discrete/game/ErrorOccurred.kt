// Stand-in for the client event logging library's error event.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.JsonSerializer
import com.netflix.cl.model.game.ErrorType
import org.json.JSONObject

data class ErrorOccurred(
    val eventParams: Any?,
    val errorType: ErrorType?,
    val errorDetails: ErrorDetails?,
    val sessionId: String?,
) : JsonSerializer {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", "ErrorOccurred").put("errorType", errorType?.name)
        .put("errorDetails", errorDetails?.toJSONObject()).put("sessionId", sessionId)
}
