package app.backend

import com.netflix.mediaclient.android.app.Status
import response.CheckAccessResponse

/** Receives the result of an access check: the response, or the status it failed with. */
interface DataCallback {
    fun onResult(response: CheckAccessResponse?)
    fun onResult(status: Status)
}
