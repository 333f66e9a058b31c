package logout

import com.netflix.mediaclient.android.app.Status

/** Told when the server's logout request is done: the user id or the failure reason, and its status. */
interface LogoutRequestCallback {
    fun onLogoutRequestDone(userIdOrReason: String?, status: Status)
}
