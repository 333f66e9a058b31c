/*
 * Adapts a device-id store read to a DeviceIdCallback: validity is the negated isEmpty check on
 * deviceIdToken (null for a null blob), and the finished blob is forwarded unchanged.
 */
package app.deviceid

import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class DeviceIdReadCallback(private val callback: DeviceIdCallback) :
    NgpStoreApi.ReadCallback<NgpStoreApi.NgpDeviceIdStoreBlob> {
    override fun isResponseValid(ngpStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob?): Boolean {
        return !StringUtils.isEmpty(ngpStoreBlob?.deviceIdToken)
    }

    override fun onNgpStoreReadDone(ngpStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        callback.onDeviceId(ngpStoreBlob)
    }
}
