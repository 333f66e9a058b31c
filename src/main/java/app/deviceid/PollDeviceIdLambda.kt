/*
 * Suspends until the store reports the device-id mutex as true, reading it in a loop. Each read
 * runs inside suspendCancellableCoroutine and goes to readDeviceIdMutex wrapped in a
 * MutexHeldReadCallback, with ResumeBooleanCallback resuming the coroutine with the Boolean. poll
 * never returns false. It leaves the loop only with true, an exception or cancellation, which both
 * the suspended read and delay honour.
 */
package app.deviceid

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class PollDeviceIdLambda(private val manager: WidevineDeviceIdProvider) {
    // Polls the device id mutex every 200 ms until it reports true.
    suspend fun poll(): Boolean {
        while (true) {
            val have = suspendCancellableCoroutine<Boolean> { cont ->
                val store = manager.storeApi
                store.readDeviceIdMutex(MutexHeldReadCallback(ResumeBooleanCallback(cont)))
            }
            if (have) return true
            delay(200L)
        }
    }

    /**
     * Resumes with whatever value it receives; under kotlinx, a resume that arrives after the
     * coroutine was cancelled is dropped.
     */
    private class ResumeBooleanCallback(private val cont: CancellableContinuation<Boolean>) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            cont.resume(p1)
        }
    }

    companion object {
        private lateinit var errorMessage: String
        private lateinit var callbackParamName: String
        private lateinit var storeParamName: String
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(keysLoading: Boolean) {
            if (keysLoading) {
                initStrings(false)
            }
            errorMessage = DeviceIdBlobCallback.xorDecode("")
            callbackParamName = DeviceIdBlobCallback.xorDecode("")
            storeParamName = DeviceIdBlobCallback.xorDecode("")
        }

    }
}
