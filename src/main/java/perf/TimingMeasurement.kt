package perf

import android.os.SystemClock
import app.tracing.ListenerFactory
import metrics.MeasurementHandler
import metrics.MeasurementKind

/** Milliseconds that passed between two samples while enabled. */
class TimingMeasurement(
    listenerFactory: ListenerFactory,
    handler: MeasurementHandler,
    timeoutMillis: Long,
) : Measurement(MeasurementKind.TIMING, listenerFactory, handler, timeoutMillis) {
    private var last = SystemClock.elapsedRealtime()

    override fun start() {
        last = SystemClock.elapsedRealtime()
        super.start()
    }

    override fun read(): Double {
        val now = SystemClock.elapsedRealtime()
        val elapsed = now - last
        last = now
        return elapsed.toDouble()
    }
}
