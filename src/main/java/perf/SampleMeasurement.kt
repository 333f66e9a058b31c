package perf

import android.os.Process
import app.tracing.ListenerFactory
import metrics.MeasurementHandler
import metrics.MeasurementKind
import sampling.ContinuousSampler

/** Milliseconds of CPU time that the process used since the previous sample. */
class SampleMeasurement(
    listenerFactory: ListenerFactory,
    handler: MeasurementHandler,
    timeoutMillis: Long,
) : Measurement(MeasurementKind.SAMPLE, listenerFactory, handler, timeoutMillis), ContinuousSampler {
    private var last = Process.getElapsedCpuTime()

    override fun start() {
        last = Process.getElapsedCpuTime()
        super.start()
    }

    override fun read(): Double {
        val now = Process.getElapsedCpuTime()
        val used = now - last
        last = now
        return used.toDouble()
    }
}
