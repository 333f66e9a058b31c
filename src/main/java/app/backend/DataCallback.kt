package app.backend

import app.access.EventSink
import com.netflix.mediaclient.android.app.Status

/** Receives the result of an access check: the response, or the status it failed with. */
interface DataCallback {
    fun onResult(response: EventSink?)
    fun onResult(status: Status)
}
