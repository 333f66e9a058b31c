package callbacks

import app.lifecycle2.ErrorCode

/** Told how a push-consent request ended. */
interface Clock {
    fun onSuccess()

    fun onError(errorCode: ErrorCode)
}
