package tracing

import com.netflix.mediaclient.Log

/** Writes one traced API call of [source] to the log. */
object TraceLogger {
    @JvmStatic
    fun log(source: Traceable, tag: String, message: String) {
        Log.d(tag, "${source.javaClass.simpleName}: $message")
    }
}
