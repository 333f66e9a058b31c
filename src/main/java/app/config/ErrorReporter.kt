/*
 * Reports a configuration error in two ways. It writes the message and exception to the error log,
 * then emits an ErrorOccurred event of type config. That event carries the message, a fixed
 * source, the stack trace and the current game play session id.
 */
package app.config

import app.strings.StringDecoder
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

class ErrorReporter {

    fun logError(msg: String, exception: Exception) {
        Log.e(logTag, msg, arrayOf(exception))
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.config,
                ErrorDetails(
                    msg,
                    errorSource,
                    false,
                    Log.getStackTraceString(exception),
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
    }

    companion object {
        /**
         * Both strings are decoded once, when the companion initializes, and shared by every
         * ErrorReporter instance.
         */
        private val errorSource: String = StringDecoder.decode("")
        private val logTag: String = StringDecoder.decode("")
    }
}
