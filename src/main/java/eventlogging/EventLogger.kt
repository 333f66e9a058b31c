package eventlogging

/** Logs client events; returns the logged event's id. */
interface EventLogger {
    fun logEvent(event: Any?): Long
}
