package app.backend

import com.netflix.mediaclient.android.app.Status
import response.CheckAccessResponse

/** Hands the result of the game session's access check on to the access callback. */
class TokenCallback(
    val accessCallback: CheckAccessCallback,
    val accessManager: SessionController
) : DataCallback {
    override fun onResult(response: CheckAccessResponse?) {
        accessCallback.onGameCheckAccessResponse(response)
    }

    override fun onResult(status: Status) {
        accessCallback.onGameCheckAccessError(status)
    }
}
