/*
 * Same two-method shape as AuthCallback: a token on success, a Status on failure.
 */
package login

import com.netflix.mediaclient.android.app.Status

interface FetchCallback {
    fun onTokenReceived(ssoToken: String)
    fun onFailure(statusCode: Status)
}
