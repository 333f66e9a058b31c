/*
 * Maps DRM key failures to device ID status values, and reports errors by logging a DRM-typed
 * ErrorOccurred event for the current game play session. It also writes the status to the log and,
 * when a throwable is present, passes it to the shared error reporter. The two overrides do not
 * depend on each other, and neither keeps state beyond the injected context and logger.
 * RetryThrottle uses the companion's interval as its throttle window.
 */
package app.drm

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.ConnectivityUtil
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import app.lifecycle2.DeviceIdStatuses
import app.lifecycle2.NullMessageStatusError
import reporting.ErrorReporterHolder
import reporting.EventSink
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import eventlogging.DefaultEventLogger
import eventlogging.EventLogger

class DrmErrorReporter(private val context: Context, logger: DefaultEventLogger) : DrmRequestSink {
    private val logger: EventLogger = logger

    companion object {
        /**
         * Fifteen minutes, which is 900,000 ms.
         */
        val retryIntervalMillis: Long = TimeUnit.MINUTES.toMillis(15L)
    }

    /**
     * The checks run top to bottom. The three MSL key exceptions are matched by type first, so a
     * wrapped host lookup failure is considered only after those.
     */
    override fun toErrorStatus(error: Throwable): NullMessageStatusError {
        return when {
            error is KeyRequestFailedException ->
                DeviceIdStatuses.keyRequestFailed

            error is ProvideKeyResponseFailedException ->
                DeviceIdStatuses.provideKeyFailed

            error is RestoreKeyFailedException ->
                DeviceIdStatuses.restoreKeyFailed

            // A failed host lookup counts as a network error only while the device reports no
            // connection. With a connection present, it falls through to the unknown error.
            error is RuntimeException
                    && error.cause is UnknownHostException
                    && !ConnectivityUtil.isNetworkConnected(context)
                -> DeviceIdStatuses.networkError

            else ->
                DeviceIdStatuses.unknownError
        }
    }

    override fun reportError(status: StatusCode, error: Throwable?) {
        // The status name and its numeric value as text make up the error details, together with
        // the stack trace string of the possibly null error.
        val drmError =
            ErrorDetails(status.name, status.value.toString(), false, Log.getStackTraceString(error), null)
        val drmEvent = ErrorOccurred(
            null,
            ErrorType.drm,
            drmError,
            NetflixPlatformProvider.gamePlaySessionId
        )
        // The event is sent before the null check, so every call logs exactly one event.
        logger.logEvent(drmEvent)
        // Only a non-null throwable reaches the error log and ErrorReporterHolder. A null error
        // produces just a warning with the status text.
        if (error != null) {
            Log.error(
                WidevineDeviceProps.decodeString(""),
                status.toString(),
                *arrayOf<Any>(error)
            )
            ErrorReporterHolder.get().logError(error)
        } else {
            Log.warn(WidevineDeviceProps.decodeString(""), status.toString())
        }
    }
}
