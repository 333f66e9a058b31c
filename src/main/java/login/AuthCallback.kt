/*
 * Callback for an SSO token request: a token on success, a Status on failure.
 */
package login

import com.netflix.mediaclient.android.app.Status

interface AuthCallback {
    fun onTokenReceived(ssoToken: String)
    fun onFailure(statusCode: Status)
}
