// Stand-in for the client event logging library's description of a game controller.
package com.netflix.cl.model.game.mobile

import com.netflix.cl.model.JsonSerializer
import org.json.JSONObject

data class ControllerCharacteristics(
    val hasFaceButtons: Boolean,
    val hasDirectionalPad: Boolean,
    val hasLeftShoulderButton: Boolean,
    val hasGyroscope: Boolean,
    val hasLeftTrigger: Boolean,
    val hasRightShoulderButton: Boolean,
    val hasRightStick: Boolean,
    val hasVibration: Boolean,
    val hasLeftStick: Boolean,
    val hasRightTrigger: Boolean,
    val hasHomeButton: Boolean,
    val hasMicrophone: Boolean,
) : JsonSerializer {
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", "ControllerCharacteristics")
        .put("hasFaceButtons", hasFaceButtons)
        .put("hasDirectionalPad", hasDirectionalPad)
        .put("hasLeftShoulderButton", hasLeftShoulderButton)
        .put("hasGyroscope", hasGyroscope)
        .put("hasLeftTrigger", hasLeftTrigger)
        .put("hasRightShoulderButton", hasRightShoulderButton)
        .put("hasRightStick", hasRightStick)
        .put("hasVibration", hasVibration)
        .put("hasLeftStick", hasLeftStick)
        .put("hasRightTrigger", hasRightTrigger)
        .put("hasHomeButton", hasHomeButton)
        .put("hasMicrophone", hasMicrophone)
}

