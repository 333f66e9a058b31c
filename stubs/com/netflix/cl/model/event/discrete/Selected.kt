// Stand-in for the client event logging library: a player's selection and the command it runs, serialized for the logging request.
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.JsonSerializer
import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

class Selected(
    val view: AppView,
    val label: String?,
    val command: CommandValue?,
    val trackingInfo: TrackingInfo?,
) : JsonSerializer {
    override fun toJSONObject(): JSONObject =
        JSONObject()
            .put("type", "Selected")
            .put("view", view.name)
            .put("label", label)
            .put("command", command?.name)
            .put("trackingInfo", trackingInfo?.toJSONObject())
}
