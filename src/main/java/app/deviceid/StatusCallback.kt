/*
 * Adapts a ResultCallback into a coroutine that waits for a Status. Each outcome resumes the
 * continuation once: onSuccess with OK, onError with the reported status, and onRetry with OK or
 * RETRY_REQUIRED. onError and the offline retry path also report through manager.logError. onRetry
 * reads and writes state kept on manager: the generator's ESN values, widevineEnabled and the
 * retryRequired flag, which this class only ever sets to true. Its labels are decoded on class
 * load through DeviceIdBlobCallback.xorDecode.
 */
package app.deviceid

import app.drm.ResultCallback
import app.lifecycle2.DeviceIdStatuses
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.ConnectivityUtil
import com.netflix.mediaclient.util.PreferenceUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class StatusCallback(
    private val startTime: Long,
    private val continuation: Continuation<Status>,
    private val manager: WidevineDeviceIdProvider
) : ResultCallback {
    override fun onSuccess() {
        Log.debug(logTag, successMessage)
        continuation.resume(DeviceIdStatuses.OK)
    }

    override fun onError(res: Status) {
        Log.error(logTag, "$statusPrefix$res")
        manager.logError(res, statusLabel, null)
        continuation.resume(res)
    }

    // Marks a retry as required when the device class changed or Widevine is enabled;
    // when not connected, the ESN suffix is stored and a retry status is returned.
    override fun onRetry() {
        val elapsed = System.currentTimeMillis() - startTime
        Log.debugFormat(logTag, elapsedMessage, elapsed)

        val isConnected = ConnectivityUtil.isConnected(manager.clientContext.getContext())
        // Stays OK unless the retry flag is set while the device is offline.
        var reason: Status = DeviceIdStatuses.OK

        val esn = manager.generator
        // Class 2 means no distinct suffix. For esn "A", a suffix of null or "A" gives 2 and
        // isNewDevice false, while suffix "B" gives 1 and true.
        val classId = when {
            esn.esnSuffix == null || esn.esnSuffix == esn.esn -> 2
            else -> 1
        }
        // The description is only logged; the decision below uses classId.
        val reasonText = DeviceClass.describe(classId)
        Log.debug(logTag, labelPrefix + reasonText)

        val isNewDevice = classId != 2
        if (isNewDevice || manager.widevineEnabled) {
            Log.debug(logTag, "$retryPrefix$isNewDevice$retryMessage${manager.widevineEnabled}")
            manager.retryRequired = true
        }
        // retryRequired may already be true from an earlier call, since nothing here clears it;
        // while connected, the result stays OK even then.
        if (manager.retryRequired && !isConnected) {
            // The current suffix, which can be null on the widevineEnabled path, is saved under
            // prefKey before the retry status is returned.
            PreferenceUtils.putString(manager.appContext, prefKey, manager.generator.esnSuffix)
            reason = DeviceIdStatuses.RETRY_REQUIRED
            manager.logError(reason, resultTag, null)
        }

        continuation.resume(reason)
    }

    companion object {
        private lateinit var statusPrefix: String
        private lateinit var retryMessage: String
        private lateinit var elapsedMessage: String
        private lateinit var retryPrefix: String
        private lateinit var paramName: String
        private lateinit var statusLabel: String
        private lateinit var prefKey: String
        private lateinit var logTag: String
        private lateinit var successMessage: String
        private lateinit var resultTag: String
        private lateinit var requestPropertyName: String
        private lateinit var labelPrefix: String
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(keysLoading: Boolean) {
            if (keysLoading) {
                initStrings(false)
            }
            statusPrefix = DeviceIdBlobCallback.xorDecode("")
            retryMessage = DeviceIdBlobCallback.xorDecode("")
            elapsedMessage = DeviceIdBlobCallback.xorDecode("")
            retryPrefix = DeviceIdBlobCallback.xorDecode("")
            paramName = DeviceIdBlobCallback.xorDecode("")
            statusLabel = DeviceIdBlobCallback.xorDecode("")
            prefKey = DeviceIdBlobCallback.xorDecode("")
            logTag = DeviceIdBlobCallback.xorDecode("")
            successMessage = DeviceIdBlobCallback.xorDecode("")
            resultTag = DeviceIdBlobCallback.xorDecode("")
            requestPropertyName = DeviceIdBlobCallback.xorDecode("")
            labelPrefix = DeviceIdBlobCallback.xorDecode("")
        }

    }
}
