package app.tracing

import android.os.Handler

/** Gives performance measurements the handler that their callbacks and captures run on. */
interface ListenerFactory {
    val handler: Handler
}
