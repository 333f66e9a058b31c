/*
 * Adapts a feature-flags store read to a FeatureFlagsCallback: a blob counts as valid only when it
 * exists and its flags are non-null, and the finished blob is forwarded as is.
 */
package app.deviceid

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class FeatureFlagsReadCallback(private val callback: FeatureFlagsCallback) :
    NgpStoreApi.ReadCallback<NgpStoreApi.FeatureFlagsBlob> {
    override fun isResponseValid(ngpStoreBlob: NgpStoreApi.FeatureFlagsBlob?): Boolean {
        return ngpStoreBlob?.flags != null
    }

    override fun onNgpStoreReadDone(ngpStoreBlob: NgpStoreApi.FeatureFlagsBlob?) {
        callback.onFeatureFlags(ngpStoreBlob)
    }
}
