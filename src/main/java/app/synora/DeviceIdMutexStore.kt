package app.synora

import app.storage.BaseStore
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.b_2

class DeviceIdMutexStore(
    baseStoreImpl: BaseStore,
    callback: NgpStoreApi.a_2,
) : b_2(baseStoreImpl, callback) {
    /**
     * Any response, including an empty one, is only logged, and the result is always true.
     */
    override fun a(response: String): Any {
        Log.a(
            "nf_read_deviceid_mutex",
            "DeviceID mutex response was $response",
        )
        return true
    }

    override fun b(): String {
        return "deviceidmutex"
    }
}
