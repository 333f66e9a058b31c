/*
 * Reads the store named deviceidmutex: deserialize logs the raw response and then reports true.
 */
package app.ngpstore

import app.store.BaseStore
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.BaseStoreReader

class DeviceIdMutexStore(
    baseStoreImpl: BaseStore,
    callback: NgpStoreApi.ReadCallback<*>,
) : BaseStoreReader(baseStoreImpl, callback) {
    override fun deserialize(response: String): Any {
        Log.a(
            "nf_read_deviceid_mutex",
            "DeviceID mutex response was $response",
        )
        // Returns true for any response text, including an empty one, so its content never changes
        // the result.
        return true
    }

    override fun getStoreName(): String {
        return "deviceidmutex"
    }
}
