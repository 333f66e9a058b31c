package app.backend

import com.netflix.mediaclient.android.app.Status
import response.CheckAccessResponse

/** Told the outcome of the server's game access check. */
interface CheckAccessCallback {
    fun onGameCheckAccessError(status: Status)

    fun onGameCheckAccessResponse(response: CheckAccessResponse?)
}
