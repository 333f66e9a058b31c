package cl

import com.netflix.cl.Logger

/** Hands the SDK's client events to the event logger. */
class ClLogger {
    fun logEvent(event: Any): Long = Logger.logEvent(event)
}
