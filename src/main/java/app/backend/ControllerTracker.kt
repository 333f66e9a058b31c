/*
 * Keeps track of attached game controllers and logs a connect event for each one. On construction
 * it registers a ControllerListener on the main looper, which sends later additions to
 * registerDevice and removals back through connectedControllers. registerDevice keeps only gamepad
 * or joystick devices, turns keys, axes, sensors, vibrators and microphone into a
 * ControllerCharacteristics, and stores the event by device id. scanConnectedDevices covers
 * devices that were attached before the listener existed.
 */
package app.backend

import android.content.Context
import android.hardware.Sensor
import android.hardware.input.InputManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.InputDevice
import androidx.core.content.ContextCompat
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ExternalControllerConnected
import com.netflix.cl.model.game.mobile.ControllerCharacteristics

class ControllerTracker(
    context: Context,
    val sessionIdProvider: () -> String?
) {
    /**
     * Keyed by Android device id; a later registration of the same id overwrites the entry, and
     * ControllerListener removes it.
     */
    val connectedControllers: MutableMap<Int, ExternalControllerConnected> =
        mutableMapOf()

    init {
        val listener = ControllerListener(this)
        val inputManager = ContextCompat.getSystemService(
            context, InputManager::class.java
        )
        // The listener's callbacks arrive on the main thread through this Handler; if the
        // InputManager service is missing, no listener is registered.
        inputManager?.registerInputDeviceListener(listener, Handler(Looper.getMainLooper()))
    }

    /**
     * Registering again overwrites existing map entries and logs another connect event for each
     * device.
     */
    fun scanConnectedDevices() {
        for (deviceId in InputDevice.getDeviceIds()) {
            registerDevice(deviceId)
        }
    }

    fun registerDevice(deviceId: Int) {
        val device = InputDevice.getDevice(deviceId) ?: return
        val sources = device.sources
        // A device passes if its sources hold all SOURCE_GAMEPAD bits or all SOURCE_JOYSTICK bits;
        // with neither, nothing is stored or logged.
        if (sources and InputDevice.SOURCE_GAMEPAD != InputDevice.SOURCE_GAMEPAD &&
            sources and InputDevice.SOURCE_JOYSTICK != InputDevice.SOURCE_JOYSTICK) {
            return
        }

        // Queried without using the result
        device.keyCharacterMap

        // Each argument is a capability flag, taken from key presence, motion ranges for the
        // listed axes, or hardware queries.
        val controllerData = ControllerCharacteristics(
            hasAllKeys(device, 96, 97, 99, 100), // KEYCODE_BUTTON_A, B, X, Y
            hasAllKeys(device, 19, 20, 21, 22) ||
                    (device.getMotionRange(15) != null && device.getMotionRange(16) != null),
            hasAllKeys(device, 102), // KEYCODE_BUTTON_L1
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    device.sensorManager.getSensorList(Sensor.TYPE_GYROSCOPE).isNotEmpty(),
            hasAllKeys(device, 105) ||
                    device.getMotionRange(18) != null,
            hasAllKeys(device, 103), // KEYCODE_BUTTON_R1
            device.getMotionRange(15) != null && device.getMotionRange(14) != null ||
                    device.getMotionRange(12) != null && device.getMotionRange(13) != null,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // vibratorManager needs API 31, so older devices fall back to the deprecated
                // single Vibrator.
                device.vibratorManager.vibratorIds.isNotEmpty()
            } else {
                @Suppress("DEPRECATION")
                device.vibrator.hasVibrator()
            },
            device.getMotionRange(0) != null && device.getMotionRange(1) != null,
            hasAllKeys(device, 104) ||
                    device.getMotionRange(17) != null,
            hasAllKeys(device, 3) || hasAllKeys(device, 110), // KEYCODE_HOME or KEYCODE_BUTTON_MODE
            device.hasMicrophone()
        )

        val event = ExternalControllerConnected(
            controllerData,
            device.productId.toString(),
            device.name,
            device.controllerNumber.toLong(),
            sessionIdProvider.invoke()
        )
        // The stored event is what ControllerListener reuses to fill the disconnect event's
        // fields.
        connectedControllers[deviceId] = event
        Logger.logEvent(event)
    }

    companion object {
        @JvmStatic
        fun hasAllKeys(device: InputDevice, vararg keys: Int): Boolean {
            // hasKeys returns one boolean per keycode, and none { !it } is true only when every
            // entry is true, so [true, false] gives false. An empty key list gives true.
            return device.hasKeys(*keys).none { !it }
        }
    }

}
