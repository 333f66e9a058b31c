// Stand-in for the client event logging library's debug event, carrying a JSON payload.
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.event.Event
import org.json.JSONObject

data class DebugEvent(val data: JSONObject?) : Event {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", "DebugEvent")
        .put("data", data)
}

