/*
 * Store read callback for a Boolean: only true counts as a valid response, and the lambda receives
 * true when the read ends with null or false.
 */
package app.deviceid

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class MutexHeldReadCallback(private val callback: (Boolean) -> Unit) :
    NgpStoreApi.ReadCallback<Boolean> {
    override fun isResponseValid(ngpStoreBlob: Boolean?): Boolean {
        return ngpStoreBlob == true
    }

    override fun onNgpStoreReadDone(ngpStoreBlob: Boolean?) {
        callback(ngpStoreBlob == null || ngpStoreBlob == false)
    }
}
