package perf

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.tracing.ListenerFactory
import metrics.MeasurementHandler
import metrics.MeasurementKind
import sampling.ForegroundSampler

/** Frames drawn per second while enabled, counted on the main thread's choreographer. */
class FrameMeasurement(
    val context: Context,
    listenerFactory: ListenerFactory,
    handler: MeasurementHandler,
    timeoutMillis: Long,
) : Measurement(MeasurementKind.FRAME, listenerFactory, handler, timeoutMillis), ForegroundSampler {
    @Volatile private var frames = 0
    private var since = System.nanoTime()
    private val main = Handler(Looper.getMainLooper())
    private val callback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            synchronized(this@FrameMeasurement) { frames++ }
            if (enabled) Choreographer.getInstance().postFrameCallback(this)
        }
    }

    override fun start() {
        synchronized(this) {
            frames = 0
            since = System.nanoTime()
        }
        super.start()
        main.post { Choreographer.getInstance().postFrameCallback(callback) }
    }

    override fun stop() {
        super.stop()
        main.post { Choreographer.getInstance().removeFrameCallback(callback) }
    }

    override fun read(): Double? {
        val now = System.nanoTime()
        val seconds = (now - since) / 1e9
        val count = frames
        frames = 0
        since = now
        return if (seconds > 0) count / seconds else null
    }
}
