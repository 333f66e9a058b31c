package reporting

import android.content.Context
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** Reports the SDK's errors: each goes to the log and leaves as an error event. */
class ErrorReporter(val context: Context?, val storeApi: NgpStoreApi?) : EventSink {

    fun logError(error: Throwable) = logHandledException(error)

    fun logHandledException(error: Throwable) {
        Log.e(TAG, "error reported", error)
        Logger.logEvent(
            ErrorOccurred(
                null,
                null,
                ErrorDetails(error.toString(), TAG, false, Log.getStackTraceString(error), null),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    private companion object {
        const val TAG = "nf_ErrorReporter"
    }
}
