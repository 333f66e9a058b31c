package perf

import android.content.Context
import app.tracing.ListenerFactory
import metrics.MeasurementHandler
import metrics.MeasurementKind
import sampling.ContinuousSampler

/** Megabytes of the Java heap in use. */
class StateMeasurement(
    val context: Context,
    listenerFactory: ListenerFactory,
    handler: MeasurementHandler,
    timeoutMillis: Long,
) : Measurement(MeasurementKind.STATE, listenerFactory, handler, timeoutMillis), ContinuousSampler {
    override fun read(): Double {
        val runtime = Runtime.getRuntime()
        return (runtime.totalMemory() - runtime.freeMemory()) / (1024.0 * 1024.0)
    }
}
