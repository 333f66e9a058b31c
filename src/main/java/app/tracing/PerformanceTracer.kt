/*
 * Measures named operations by storing a start time under each name and, when the matching end
 * call arrives, turning the elapsed time into a timing, sample or data access event that is
 * appended to a shared queue. Each end call needs an earlier beginTrace with the same name; if no
 * start is recorded it only logs and queues nothing. Start times and durations are in
 * microseconds, derived from wall-clock milliseconds. When platform tracing is active, begin and
 * end also open and close an async system trace section that uses the start time as its cookie.
 * buildReport and toString both wrap every queued event in one JSON array.
 */
package app.tracing

import android.os.Build
import android.os.Trace
import com.netflix.cl.model.AppView
import com.netflix.cl.model.Data
import com.netflix.cl.model.DataAccessEvent
import com.netflix.cl.model.DataAccessEventArgs
import com.netflix.cl.model.NetflixTraceCategory
import com.netflix.cl.model.NetflixTraceEventTypeDataAccess
import com.netflix.cl.model.NetflixTraceEventTypeSample
import com.netflix.cl.model.NetflixTraceEventTypeTiming
import com.netflix.cl.model.NetflixTraceStatus
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.NetworkCallEvent
import com.netflix.cl.model.SampleEvent
import com.netflix.cl.model.SampleEventArgs
import com.netflix.cl.model.SummaryStatistics
import com.netflix.cl.model.TimingEvent
import com.netflix.cl.model.TimingEventArgs
import com.netflix.cl.model.TraceEventFormatTypeX
import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import logging.BaseLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Collects timing, sample and data access trace events and builds a
 * [PerformanceTraceReported] event from them.
 */
class PerformanceTracer(
    private val sessionId: Long = 0,
    private val parentSessionId: Long? = null,
    private val strictMode: Boolean = true
) {
    /**
     * Thread-safe queue of finished events, kept in the order the end calls ran; both buildReport
     * and toString serialize it.
     */
    internal val pendingEvents = ConcurrentLinkedQueue<Data>()
    /**
     * Maps each open trace name to its start time in microseconds; a name being present means that
     * trace is open. beginTrace rejects a name that is already present, and each end call removes
     * it, so a second end call for the same name finds nothing and only logs.
     */
    internal val activeTraceStarts = ConcurrentHashMap<String, Long>()

    internal val timingValues by lazy { createMap<Any>() }
    /**
     * Per-trace metric objects; endSampleEvent requires every value to read as a double and passes
     * the whole object into the sample event.
     */
    internal val doubleMetrics by lazy { createMap<JSONObject>() }
    /**
     * Per-trace map from metric name to summary statistics, serialized through toJSONObject when
     * the sample event ends.
     */
    internal val summaryStatistics by lazy { createMap<MutableMap<String, SummaryStatistics>>() }
    internal val sampleValues by lazy { createMap<Map<String, Iterable<Any>>>() }

    /**
     * Set by the first buildReport call and never reset here.
     */
    internal val consumed = AtomicBoolean(false)

    companion object : BaseLogger() {
        private inline fun <T> createMap(): ConcurrentHashMap<String, T> = ConcurrentHashMap<String, T>()

        // Trace.isEnabled needs API 29, so the SDK check comes first and short-circuits on older
        // devices.
        private val isTracingEnabled: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Trace.isEnabled()
    }

    fun endSampleEvent(
        sampleName: NetlixAppState,
        updateState: AppView?,
        aggregator: JSONObject
    ) {
        // The sample trace always uses this one fixed name, so only one sample trace can be open
        // at a time.
        val traceName = UnityPlayerActivity.adjustValue("1E151F0701130A041C0D152E001E15121717")
        val category = NetflixTraceCategory.device
        val status = NetflixTraceStatus.success

        val traceStart = activeTraceStarts.remove(traceName) ?: return Log.c(
            logTag,
            UnityPlayerActivity.adjustValue("0B1E09320F0C1709172B06080F1A411004014E130C0D02040345101B044D15060415005219111E41000E4716060F021941080E1545020B020B0E1C0C060B110B330C111A141500")
        )

        // The cookie is the start time truncated to Int, the same expression beginTrace uses, so
        // the end call closes the section that beginTrace opened.
        if (isTracingEnabled) Trace.endAsyncSection(traceName, traceStart.toInt())

        // Example: a trace that began at 1,700,000,000,000 ms and ends 250 ms later gives 250,000
        // µs. Because the clock is read in milliseconds, every duration is a multiple of 1,000.
        val traceDuration = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) - traceStart

        // The start entry has already been removed, so a bad metric value here throws and that
        // trace can no longer end.
        doubleMetrics[traceName]?.let { metrics ->
            metrics.keys().forEach { key ->
                try {
                    metrics.getDouble(key)
                } catch (e: JSONException) {
                    // Wraps the JSONException for any value that getDouble cannot coerce to a
                    // number, and names the failing key.
                    throw IllegalStateException(
                        UnityPlayerActivity.adjustValue("2F503E0003110B0037181503154E120F0A0702144D0F011547061D00040C080041060B0B4E1E020F430F1208100B024D120F0C1709171D4A4D") + key,
                        e
                    )
                }
            }
        }

        // Stays null, not an empty object, when there are no samples for this trace.
        val samplesJson = sampleValues[traceName]?.takeIf { it.isNotEmpty() }?.let { samples ->
            JSONObject().apply {
                samples.forEach { (metricName, values) ->
                    // No stored sample value has a type that can be serialized
                    put(metricName, JSONArray(values.map { throw ClassCastException() }))
                }
            }
        }

        // As with samples, a missing or empty statistics map gives null.
        val summaryJson = summaryStatistics[traceName]?.takeIf { it.isNotEmpty() }?.let { stats ->
            JSONObject().apply {
                stats.forEach { (metricName, summary) ->
                    put(metricName, summary.toJSONObject())
                }
            }
        }

        // Uses the duration, the fixed name, format X, the sample type and the start time; metrics
        // default to an empty object when none were recorded.
        pendingEvents.add(
            SampleEvent(
                SampleEventArgs(
                    sampleName,
                    samplesJson,
                    null,
                    summaryJson,
                    null,
                    doubleMetrics[traceName] ?: JSONObject(),
                    updateState,
                    status,
                    aggregator
                ),
                traceDuration,
                category,
                traceName,
                TraceEventFormatTypeX.X,
                NetflixTraceEventTypeSample.sample,
                traceStart
            )
        )
    }

    /**
     * A null dependency list becomes an empty array.
     */
    fun endDataAccessEvent(
        name: String,
        eventType: NetflixTraceEventTypeDataAccess,
        dependencies: List<NetworkCallEvent>?,
        status: NetflixTraceStatus,
        appState: NetlixAppState,
        results: String?,
        cacheHit: Boolean?
    ) {
        val category = NetflixTraceCategory.device
        // pendingEvents.add returns true, so the let block is never null and the elvis log runs
        // only when no start was recorded.
        activeTraceStarts.remove(name)?.let { traceStart ->
            if (isTracingEnabled) {
                Trace.endAsyncSection(name, traceStart.toInt())
            }
            val traceDuration = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) - traceStart
            val dataAccessEvent = DataAccessEvent(
                DataAccessEventArgs(
                    null,
                    appState,
                    dependencies?.toTypedArray() ?: emptyArray(),
                    results,
                    cacheHit,
                    null,
                    null,
                    status
                ),
                traceDuration,
                category,
                name,
                TraceEventFormatTypeX.X,
                eventType,
                traceStart
            )

            pendingEvents.add(dataAccessEvent)
        } ?: Log.c(
            logTag,
            UnityPlayerActivity.adjustValue("0B1E0935070C0E0B152B06080F1A411004014E130C0D02040345101B044D15060415005219111E41000E4716060F021941080E1545") + name
        )
    }

    /**
     * By default the category is device and the status is success; metrics may stay null.
     */
    fun endTimingEvent(
        timingName: String,
        metrics: JSONObject? = null,
        category: NetflixTraceCategory = NetflixTraceCategory.device,
        status: NetflixTraceStatus = NetflixTraceStatus.success
    ) {
        val traceStart = activeTraceStarts.remove(timingName) ?: return Log.c(
            logTag,
            UnityPlayerActivity.adjustValue("0B1E0935070C0E0B152B06080F1A411004014E130C0D02040345101B044D15060415005219111E41000E4716060F021941080E1545") + timingName
        )

        if (isTracingEnabled) {
            Trace.endAsyncSection(timingName, traceStart.toInt())
        }

        val traceDuration = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) - traceStart

        // Only the status and the caller's metrics are filled in.
        val timingEventArgs = TimingEventArgs(
            null,
            null,
            null,
            null,
            status,
            metrics
        )

        val timingEvent = TimingEvent(
            timingEventArgs,
            traceDuration,
            category,
            timingName,
            TraceEventFormatTypeX.X,
            NetflixTraceEventTypeTiming.timing,
            traceStart
        )

        pendingEvents.add(timingEvent)
    }

    /**
     * The consumed flag is set on every call, because getAndSet runs before strictMode is checked.
     * Without strict mode, repeated calls rebuild the report from the same queue.
     */
    fun buildReport(payloadReportBuilder: PerformanceTraceEventFactory): PerformanceTraceReported {
        // In strict mode a tracer may only be built once
        if (consumed.getAndSet(true) && strictMode) {
            throw IllegalStateException(UnityPlayerActivity.adjustValue("2C05040D0A04154513020208000A18470707071C19"))
        }

        // An empty queue is only logged; the report is still built with an empty array.
        if (pendingEvents.isEmpty()) {
            Log.c(
                logTag,
                UnityPlayerActivity.adjustValue("3A1808413E0415031D1C1D0C0F0D043317130D154D160F1247001F1E041441070F470707071C093607150F23130D04021317")
            )
        }

        val eventPayload = JSONObject().apply {
            put(UnityPlayerActivity.adjustValue("1A020C020B2411001C1A03"), JSONArray().apply {
                pendingEvents.forEach { event -> put(event.toJSONObject()) }
            })
        }
        // The factory receives the payload, the parent session id, which may be null, and the
        // session id.
        return payloadReportBuilder.create(eventPayload, parentSessionId, sessionId)
    }

    /**
     * Serializes the collected trace events as a [PerformanceTraceReported] JSON string.
     */
    override fun toString(): String {
        val eventPayload = JSONObject().apply {
            put(UnityPlayerActivity.adjustValue("1A020C020B2411001C1A03"), JSONArray().apply {
                pendingEvents.forEach { event -> put(event.toJSONObject()) }
            })
        }
        // Builds the report directly instead of through a factory, and leaves the consumed flag
        // unchanged.
        return PerformanceTraceReported(eventPayload, parentSessionId, sessionId).toJSONObject().toString()
    }

    fun beginTrace(name: String) {
        // Throws if a trace with this name is already open.
        if (activeTraceStarts.containsKey(name)) {
            throw IllegalStateException(
                UnityPlayerActivity.adjustValue("2F1E4D04180409115219111E410F0D1500130A094D121A001511170A500B0E1C41") + name
            )
        }

        // The start is stored before the system section opens, and it is read back so that both
        // use the same value as the later end call.
        activeTraceStarts[name] = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())

        if (isTracingEnabled) {
            activeTraceStarts[name]?.let { traceStart ->
                Trace.beginAsyncSection(name, traceStart.toInt())
            }
        }
    }
}
