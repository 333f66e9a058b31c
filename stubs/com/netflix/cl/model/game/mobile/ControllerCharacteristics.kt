// Stand-in for the client event logging library's description of a game controller.
package com.netflix.cl.model.game.mobile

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
)
