package app.tracing

import metrics.MeasurementHandler

/** The handler that every default trace spec shares. */
object SharedInstance : MeasurementHandler {
    @JvmStatic
    val instance: MeasurementHandler
        get() = this
}
