/*
 * Receives the SSO store blob, possibly null, once a token read finishes.
 */
package app.deviceid

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

fun interface SsoTokenCallback {
    fun onSsoToken(ngpStoreBlob: NgpStoreApi.NgpSsoStoreBlob?)
}
