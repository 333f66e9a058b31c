// Stand-in for the client event logging library's event for a controller that was connected.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.Event
import com.netflix.cl.model.game.mobile.ControllerCharacteristics
import org.json.JSONObject

data class ExternalControllerConnected(
    val controllerCharacteristics: ControllerCharacteristics?,
    val controllerId: String?,
    val controllerName: String?,
    val controllerNbr: Long?,
    val gameSessionId: String?,
) : Event {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", "ExternalControllerConnected")
        .put("controllerCharacteristics", controllerCharacteristics?.toJSONObject())
        .put("controllerId", controllerId)
        .put("controllerName", controllerName)
        .put("controllerNbr", controllerNbr)
        .put("gameSessionId", gameSessionId)
}

