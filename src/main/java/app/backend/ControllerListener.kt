/*
 * Passes Android input-device callbacks on to a ControllerTracker: an added device goes to its
 * registration step, a removal logs a disconnect built from the stored connect event, and change
 * callbacks are ignored.
 */
package app.backend

import android.hardware.input.InputManager
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ExternalControllerDisconnected

class ControllerListener(private val tracker: ControllerTracker) : InputManager.InputDeviceListener {
    override fun onInputDeviceAdded(deviceId: Int) {
        tracker.registerDevice(deviceId)
    }

    override fun onInputDeviceRemoved(deviceId: Int) {
        // remove returns null for devices that were never recorded, such as non-gamepad input, so
        // only tracked controllers log a disconnect; the session id is read at removal time.
        tracker.connectedControllers.remove(deviceId)?.let { connected ->
            Logger.logEvent(
                ExternalControllerDisconnected(
                    connected.controllerCharacteristics,
                    connected.controllerId,
                    connected.controllerName,
                    connected.controllerNbr,
                    tracker.sessionIdProvider()
                )
            )
        }
    }

    override fun onInputDeviceChanged(deviceId: Int) {}
}
