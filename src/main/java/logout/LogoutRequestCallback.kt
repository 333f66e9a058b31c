package logout

import com.netflix.mediaclient.android.app.Status

/** Hears how a logout request ended. */
interface LogoutRequestCallback {
    fun onLogoutRequestDone(message: String?, res: Status)
}
