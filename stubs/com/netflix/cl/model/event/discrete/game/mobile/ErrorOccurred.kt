// Stand-in for the client event logging library's mobile error event: what failed, and its error.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.Event
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.Error
import org.json.JSONObject

data class ErrorOccurred(val errorType: ErrorType?, val error: Error?) : Event {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", "ErrorOccurred")
        .put("errorType", errorType?.name)
        .put("error", error?.toJSONObject())
}
