package app.backend

import app.access.EventSink
import com.netflix.mediaclient.android.app.Status

/** Hands the result of the game session's access check on to the access callback. */
class TokenCallback(
    val accessCallback: CheckAccessCallback,
    val accessManager: SessionController
) : DataCallback {
    override fun onResult(response: EventSink?) {
        accessCallback.onGameCheckAccessResponse(response)
    }

    override fun onResult(status: Status) {
        accessCallback.onGameCheckAccessError(status)
    }
}
