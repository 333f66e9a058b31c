// Stand-in for the client event logging library: a view shown to the player, serialized for the logging request.
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.AppView
import com.netflix.cl.model.JsonSerializer
import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

class Presented(
    val view: AppView,
    val isHydrated: Boolean,
    val trackingInfo: TrackingInfo?,
) : JsonSerializer {
    override fun toJSONObject(): JSONObject =
        JSONObject()
            .put("type", "Presented")
            .put("view", view.name)
            .put("isHydrated", isHydrated)
            .put("trackingInfo", trackingInfo?.toJSONObject())
}
