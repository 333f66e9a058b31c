package app.tracing

import android.os.Handler
import android.os.HandlerThread

/** Runs performance captures on a background thread of their own. */
class BackgroundHandler : ListenerFactory {
    override val handler: Handler = Handler(HandlerThread("PerformanceTracker").apply { start() }.looper)
}
