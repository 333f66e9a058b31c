package perf

import app.tracing.ListenerFactory
import com.netflix.cl.model.SummaryStatistics
import metrics.MeasurementHandler
import metrics.MeasurementKind
import org.json.JSONArray
import org.json.JSONObject

/**
 * A performance measurement: while enabled, [sample] records one value; a capture reads the values
 * as JSON and with their summary, and [flush] starts the next window.
 */
abstract class Measurement(
    val kind: MeasurementKind,
    val listenerFactory: ListenerFactory,
    val handler: MeasurementHandler,
    val timeoutMillis: Long,
) {
    @Volatile
    var enabled = false
        private set

    private val values = ArrayList<Double>()
    private var window = ArrayList<Double>()

    /** The value of this measurement now, or null when it has none. */
    protected abstract fun read(): Double?

    open fun start() {
        enabled = true
    }

    open fun stop() {
        enabled = false
    }

    @Synchronized
    fun sample() {
        if (!enabled) return
        read()?.let { window.add(it) }
    }

    @Synchronized
    fun flush() {
        values.addAll(window)
        window = ArrayList()
    }

    @Synchronized
    fun hasData(): Boolean = values.isNotEmpty()

    @Synchronized
    fun summaryStatistics(): Map<String, SummaryStatistics?> =
        if (values.isEmpty()) emptyMap() else mapOf(name to Summary(values.toList()))

    @Synchronized
    fun buildJson(): JSONObject? {
        if (values.isEmpty()) return null
        val json = JSONObject().put(name, JSONArray(values))
        values.clear()
        return json
    }

    private val name: String get() = kind.name.lowercase()

    private class Summary(private val values: List<Double>) : SummaryStatistics {
        override fun toJSONObject(): JSONObject = JSONObject()
            .put("count", values.size)
            .put("min", values.min())
            .put("max", values.max())
            .put("mean", values.average())
    }
}
