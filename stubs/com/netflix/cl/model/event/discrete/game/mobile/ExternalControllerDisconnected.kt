// Stand-in for the client event logging library's event for a controller that was disconnected.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.Event
import com.netflix.cl.model.game.mobile.ControllerCharacteristics

data class ExternalControllerDisconnected(
    val controllerCharacteristics: ControllerCharacteristics?,
    val controllerId: String?,
    val controllerName: String?,
    val controllerNbr: Long?,
    val gameSessionId: String?,
) : Event
