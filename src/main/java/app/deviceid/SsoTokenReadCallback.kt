/*
 * Adapts an SSO token store read to an SsoTokenCallback, judging a blob valid by the negated
 * isEmpty check on its ssoToken. When the read finishes, it logs the request id, the time elapsed
 * since startTime and the blob, then forwards the blob. The log tag and message are companion
 * fields assigned when the class loads, so they are set before any read can finish.
 */
package app.deviceid

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

import drm.DeviceIdResultCallback.xorDecode

class SsoTokenReadCallback(
    private val startTime: Long,
    private val requestId: String,
    private val callback: SsoTokenCallback
) : NgpStoreApi.ReadCallback<NgpStoreApi.NgpSsoStoreBlob> {
    override fun isResponseValid(ngpStoreBlob: NgpStoreApi.NgpSsoStoreBlob?): Boolean {
        return !StringUtils.isEmpty(ngpStoreBlob?.ssoToken)
    }

    override fun onNgpStoreReadDone(ngpStoreBlob: NgpStoreApi.NgpSsoStoreBlob?) {
        // Wall-clock milliseconds since the startTime the caller captured, so it covers the whole
        // store read.
        val duration: Long = System.currentTimeMillis() - startTime
        Log.info(
            LOGTAG, LOGMSG,
            requestId, duration,
            ngpStoreBlob
        )
        callback.onSsoToken(ngpStoreBlob)
    }

    companion object {
        private var LOGTAG: String? = null
        private var LOGMSG: String? = null

        init {
            initLogStrings(false)
        }

        @JvmStatic
        fun initLogStrings(initialized: Boolean) {
            if (initialized) {
                initLogStrings(false)
            }

            LOGTAG = xorDecode("")
            LOGMSG = xorDecode("")
        }
    }
}
