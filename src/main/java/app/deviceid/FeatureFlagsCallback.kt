/*
 * Receives the feature-flags store blob, possibly null, when a read finishes.
 */
package app.deviceid

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

fun interface FeatureFlagsCallback {
    fun onFeatureFlags(featureFlagsBlob: NgpStoreApi.FeatureFlagsBlob?)
}
