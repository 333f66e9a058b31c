/*
 * Bridges the store's device-id callback into a suspended coroutine. onDeviceId logs the time
 * since startTime and records the blob on DebugLogger. It then resumes the continuation with the
 * blob's deviceIdToken, or with null when there is no token. The companion decodes its log labels
 * once, when the class loads, through xorDecode, which the other callbacks in this package also
 * call and which keeps one lazily built key table.
 */
package app.deviceid

import account.sync.DebugLogger
import app.ngpstore.StoreNames
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DeviceIdBlobCallback(
    private val startTime: Long,
    private val manager: WidevineDeviceIdProvider,
    private val continuation: Continuation<String?>
) : DeviceIdCallback {
    override fun onDeviceId(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        // Milliseconds between startTime and this callback, used only in the log line.
        val elapsed = System.currentTimeMillis() - startTime
        Log.debug(logTag, "${manager.packageName}$elapsedLabel$elapsed$blobPrefix$blob")
        DebugLogger.deviceIdBlob = blob
        if (blob != null && blob.deviceIdToken != null) {
            Log.debug(logTag, "${manager.packageName}$deviceIdMessage${blob.deviceIdToken}")
            continuation.resume(blob.deviceIdToken)
        } else {
            Log.warn(logTag, "${manager.packageName}$noIdMessage")
            // Set before resuming, so the resumed coroutine already sees the new store name built
            // from the app package.
            StoreNames.ngpStoreName = "$packagePrefix${manager.appContext.packageName}$packageSuffix"
            continuation.resume(null)
        }
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null
        private lateinit var noIdMessage: String
        private lateinit var packagePrefix: String
        private lateinit var elapsedLabel: String
        private lateinit var packageSuffix: String
        private lateinit var logTag: String
        private lateinit var deviceIdMessage: String
        private lateinit var blobPrefix: String
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(keysLoading: Boolean) {
            if (keysLoading) {
                initStrings(false)
            }
            noIdMessage = xorDecode("")
            packagePrefix = xorDecode("")
            elapsedLabel = xorDecode("")
            packageSuffix = xorDecode("")
            deviceIdMessage = xorDecode("")
            blobPrefix = xorDecode("")
            logTag = xorDecode("")
        }

        // XORs each char with a lazily generated key table.
        @JvmStatic
        fun xorDecode(s: String): String {
            var table = decodeTable
            if (table == null) {
                // Built on the first call and reused afterwards; each entry is derived from the
                // previous one and, because of the modulo, lies in 0..62.
                table = CharArray(32767)
                decodeTable = table
                var i1 = 3
                for (i2 in 0 until 32767) {
                    val key = (i1 + (i1 xor i2) + 44) % 63
                    table[i2] = key.toChar()
                    i1 = key
                }
            }
            val cs = CharArray(s.length)
            val cs1 = s.toCharArray()
            // Input position i is XORed with table entry i, so only the first 32767 characters
            // have a key; XOR undoes itself, so decoding twice returns the input.
            for (i in s.indices) {
                cs[i] = (cs1[i].code xor table[i].code).toChar()
            }
            return String(cs)
        }

    }
}
