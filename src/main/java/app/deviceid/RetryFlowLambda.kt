/*
 * Drives the device-id setup chain on manager: support check, then preparation, then provisioning,
 * and hands the resulting Status to onStatusChanged.
 */
package app.deviceid

import app.lifecycle2.DeviceIdStatuses
import com.netflix.mediaclient.android.app.Status

class RetryFlowLambda(private val manager: WidevineDeviceIdProvider) {
    // Each step runs only while the previous one reported OK; the last status is always reported.
    suspend fun run() {
        var status: Status = manager.checkDrmSupport()
        // Status is compared with equals; for example, an error from prepareDrm skips provision,
        // and that error is what onStatusChanged receives.
        if (status == DeviceIdStatuses.OK) status = manager.prepareDrm()
        if (status == DeviceIdStatuses.OK) status = manager.provision()
        manager.onStatusChanged(status)
    }

    companion object {
        private lateinit var errorMessage: String
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(keysLoading: Boolean) {
            if (keysLoading) {
                initStrings(false)
            }
            errorMessage = DeviceIdBlobCallback.xorDecode("")
        }

    }
}
