/*
 * Receives the device-id store blob, possibly null, when a read finishes.
 */
package app.deviceid

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

fun interface DeviceIdCallback {
    fun onDeviceId(ngpStoreBlob: NgpStoreApi.NgpDeviceIdStoreBlob?)
}
