package perf

import android.content.Context
import app.tracing.ListenerFactory
import metrics.MeasurementHandler
import metrics.MeasurementKind

/** Kilobytes that the app's databases hold on disk. */
class DataAccessMeasurement(
    val context: Context,
    listenerFactory: ListenerFactory,
    handler: MeasurementHandler,
    timeoutMillis: Long,
) : Measurement(MeasurementKind.DATA_ACCESS, listenerFactory, handler, timeoutMillis) {
    override fun read(): Double =
        context.databaseList().sumOf { context.getDatabasePath(it).length() } / 1024.0
}
