package eventlogging

import com.netflix.cl.Logger

/** Hands each event on to the client event log. */
open class DefaultEventLogger : EventLogger {
    override fun logEvent(event: Any?): Long = Logger.logEvent(event)
}
