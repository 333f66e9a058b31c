package app.tracing

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.NetlixAppState
import com.netflix.cl.model.context.PerformanceTrace
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.util.NavigationLevelCollector
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.unity3d.player.UnityPlayerActivity
import app.lifecycle.ActivityListener
import metrics.MeasurementKind
import org.json.JSONObject
import perf.DataAccessMeasurement
import perf.FrameMeasurement
import perf.Measurement
import perf.NetworkMeasurement
import perf.SampleMeasurement
import perf.StateMeasurement
import perf.TimingMeasurement
import sampling.ContinuousSampler
import sampling.DebugChecks
import sampling.ForegroundSampler
import account.sync.AgentManager
import time.Clock
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds one measurement per spec, keyed by kind. A later spec with the same kind replaces the
 * earlier measurement, but both specs' levels stay in viewMap.
 */
class PerformanceTracker @JvmOverloads constructor(
    val context: Context,
    val platform: NetflixPlatform,
    specs: ArrayList<TraceSpec>,
    val listenerFactory: ListenerFactory = BackgroundHandler(),
) : ActivityListener {
    /**
     * Kinds in this set are never started by resume and are stopped by updateViews.
     */
    val excludedKeys = HashSet<MeasurementKind>()
    /**
     * Maps each view to the kinds that are stopped while that view is current.
     */
    val viewMap = LinkedHashMap<AppView, ArrayList<MeasurementKind>>()
    var lastCaptureNanos = Clock.instance.nanoTime()
    val measurements = LinkedHashMap<MeasurementKind, Measurement>()
    val traceData = PerformanceTracer(7)
    var currentLevel: NavigationLevel? = null
    /**
     * Decides whether resume resets the trace. It is false after onActivate and true again once a
     * session starts.
     */
    var active = true
    var traceId: Long? = null
    /**
     * Gates resume: nothing starts between onStop and the next onStart.
     */
    var started = false

    init {
        for (spec in specs) {
            val pair = createMeasurement(spec)
            measurements[pair.first] = pair.second
        }

        val callback = LifecycleListener(this)
        val sessionListener = SessionTraceListener(this)

        (platform.agentManager as AgentManager).activityCallbacks.addVisibilityListener(callback)
        NavigationLevelCollector.initListener()
        Logger.addSessionListeners(sessionListener)

        if (currentLevel == null) {
            currentLevel = NavigationLevelCollector.getCurrentNavigationLevel()
        }
    }

    /**
     * Side effect: registers spec.type under each of its levels. A spec with empty levels is never
     * stopped by a view change.
     */
    private fun createMeasurement(spec: TraceSpec): Pair<MeasurementKind, Measurement> {
        for (level in spec.levels) {
            var list = viewMap[level]
            if (list == null) {
                list = ArrayList()
                viewMap[level] = list
            }
            list.add(spec.type)
        }

        return when (spec.type) {
            MeasurementKind.FRAME -> Pair(
                MeasurementKind.FRAME,
                FrameMeasurement(context, listenerFactory, spec.handler, spec.timeoutMillis),
            )

            MeasurementKind.TIMING -> Pair(
                MeasurementKind.TIMING,
                TimingMeasurement(listenerFactory, spec.handler, spec.timeoutMillis),
            )

            MeasurementKind.DATA_ACCESS -> Pair(
                MeasurementKind.DATA_ACCESS,
                DataAccessMeasurement(context, listenerFactory, spec.handler, spec.timeoutMillis),
            )

            MeasurementKind.STATE -> Pair(
                MeasurementKind.STATE,
                StateMeasurement(context, listenerFactory, spec.handler, spec.timeoutMillis),
            )

            MeasurementKind.SAMPLE -> Pair(
                MeasurementKind.SAMPLE,
                SampleMeasurement(listenerFactory, spec.handler, spec.timeoutMillis),
            )

            MeasurementKind.NETWORK -> Pair(
                MeasurementKind.NETWORK,
                NetworkMeasurement(context, listenerFactory, spec.handler, spec.timeoutMillis),
            )
        }
    }

    override fun onStart() {
        // This must be set before resume, which returns early while started is false.
        started = true
        resume()
    }

    /**
     * listenerFactory must be a BackgroundHandler. The capture runs later on its handler, using
     * the arguments passed now.
     */
    fun postCapture(session: NavigationLevel?, isForeground: Boolean) {
        (listenerFactory as BackgroundHandler).handler.post { captureAndReport(session, isForeground) }
    }

    fun resume() {
        if (!started) return

        if (active) {
            resetTrace()
        }

        for (entry in measurements) {
            if (!excludedKeys.contains(entry.value.kind)) {
                entry.value.start()
            }
        }
    }

    override fun onStop() {
        started = false
        for (entry in measurements) {
            entry.value.stop()
        }
    }

    fun resetTrace() {
        // Clears all buffered trace data and begins a new trace. The previous logger context is
        // removed first, so this tracker keeps at most one PerformanceTrace context registered.
        lastCaptureNanos = System.nanoTime()
        traceData.pendingEvents.clear()
        traceData.activeTraceStarts.clear()
        traceData.timingValues.clear()
        traceData.doubleMetrics.clear()
        traceData.summaryStatistics.clear()
        traceData.sampleValues.clear()
        traceData.consumed.set(false)
        traceData.beginTrace(UnityPlayerActivity.adjustValue("1E151F0701130A041C0D152E001E15121717"))
        val existingId = traceId
        if (existingId != null) {
            Logger.removeContext(existingId)
        }
        traceId = Logger.addContext(PerformanceTrace())
    }

    private fun captureAndReport(session: NavigationLevel?, isForeground: Boolean) {
        val currentTracer = traceData
        val fingerprint = Build.FINGERPRINT
        // Debug checks run unless the build fingerprint equals the encoded value.
        if (!TextUtils.equals(UnityPlayerActivity.adjustValue("1C1F0F0E02040411000713"), fingerprint)) {
            DebugChecks.check()
        }

        // Windows under one second since the last reset are only sampled and produce no report.
        // For example, after 400 ms nothing is built, and the reset below still starts a new
        // window.
        if (System.nanoTime() - lastCaptureNanos < oneSecondNanos) {
            for (entry in measurements) {
                val measurement = entry.value
                measurement.sample()
                if (measurement is ContinuousSampler && measurement.enabled) {
                    measurement.flush()
                }
            }
        } else {
            val payload = JSONObject()
            var hasData = false
            for (entry in measurements) {
                val measurement = entry.value
                // In the background every measurement flushes; in the foreground only
                // ForegroundSampler measurements do.
                if (!isForeground || measurement is ForegroundSampler) {
                    measurement.flush()
                }
                if (!measurement.hasData()) {
                    continue
                }

                hasData = true
                val summaries = measurement.summaryStatistics()
                for (summaryEntry in summaries) {
                    val summary = summaryEntry.value ?: continue
                    // All summaries share one event name, so a key repeated across measurements
                    // keeps the value from the later measurement in map order.
                    val eventName = "performanceCapture"
                    var byMessage = currentTracer.summaryStatistics[eventName]
                    if (byMessage == null) {
                        byMessage = LinkedHashMap()
                        currentTracer.summaryStatistics[eventName] = byMessage
                    }
                    byMessage[summaryEntry.key] = summary
                }

                // Keys are merged flat into one payload, so a key repeated across measurements is
                // overwritten by the later one.
                val lines = measurement.buildJson() ?: continue
                val jsonKeys = lines.keys()
                while (jsonKeys.hasNext()) {
                    val key = jsonKeys.next()
                    payload.put(key, lines.get(key))
                }
            }

            if (hasData) {
                currentTracer.endSampleEvent(
                    if (isForeground) NetlixAppState.foreground else NetlixAppState.background,
                    session?.getView(),
                    payload,
                )
            }

            if (hasData) {
                val event = traceData.buildReport(DefaultPerformanceTraceEventFactory())
                var report = false
                try {
                    val duration = event.data
                        .getJSONArray(UnityPlayerActivity.adjustValue("1A020C020B2411001C1A03"))
                        .get(0) as JSONObject
                    // Logs only if the first entry's value exceeds 1,000,000 µs. For example,
                    // 1,500,000 is logged and exactly 1,000,000 is not.
                    report = duration.getLong(UnityPlayerActivity.adjustValue("0A051F")) > oneSecondMicros
                } catch (error: Exception) {
                    Log.error(
                        SessionLevelsConfig.getLogTag(),
                        UnityPlayerActivity.adjustValue("2B021F0E1C41040D170D1B040F09410E035219154D12060E1209164E1503053D1814111703200813080E150813001308351C000400"),
                        error,
                    )
                }
                if (report) {
                    Logger.logEvent(event)
                }
            }
        }

        // This runs after both branches, so every capture ends with fresh samples and flushed
        // enabled continuous samplers.
        for (entry in measurements) {
            val measurement = entry.value
            measurement.sample()
            if (measurement is ContinuousSampler && measurement.enabled) {
                measurement.flush()
            }
        }

        // Always starts a new window from now, whether or not a report was sent.
        resetTrace()
    }

    companion object {
        val oneSecondNanos: Long = TimeUnit.SECONDS.toNanos(1)
        val oneSecondMicros: Long = TimeUnit.SECONDS.toMicros(1)

        /**
         * Empty level lists keep these kinds out of viewMap, so only excludedKeys can stop them on
         * a view change.
         */
        val defaultLevels: List<TraceSpec> = listOf(
            TraceSpec(
                MeasurementKind.SAMPLE,
                emptyList(),
                TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS),
                SharedInstance.instance,
            ),
            TraceSpec(
                MeasurementKind.NETWORK,
                emptyList(),
                TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES),
                SharedInstance.instance,
            ),
            TraceSpec(
                MeasurementKind.STATE,
                emptyList(),
                TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES),
                SharedInstance.instance,
            ),
        )

        val homeLevel: TraceSpec = TraceSpec(
            MeasurementKind.DATA_ACCESS,
            emptyList(),
            TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES),
            SharedInstance.instance,
        )

        val browseLevel: TraceSpec = TraceSpec(
            MeasurementKind.TIMING,
            emptyList(),
            TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS),
            SharedInstance.instance,
        )

        val watchLevel: TraceSpec = TraceSpec(
            MeasurementKind.FRAME,
            emptyList(),
            TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS),
            SharedInstance.instance,
        )

        // Stops measurements bound to the new view or excluded, starts the remaining ones.
        fun updateViews(tracker: PerformanceTracker, previousView: AppView?, currentView: AppView?) {
            // Skips the work when neither view is mapped and nothing is excluded.
            if (!tracker.viewMap.containsKey(previousView) &&
                !tracker.viewMap.containsKey(currentView) &&
                tracker.excludedKeys.isEmpty()
            ) {
                return
            }
            // A null current view leaves every measurement as it is.
            if (currentView == null) return

            for (entry in tracker.measurements) {
                if (entry.value.enabled) {
                    val allowed = tracker.viewMap[currentView]
                    if (allowed?.contains(entry.value.kind) == true || tracker.excludedKeys.contains(entry.value.kind)) {
                        entry.value.stop()
                    }
                }

                // enabled is read again after a possible stop. The same condition then skips a
                // just-stopped measurement, so it is not restarted.
                if (!entry.value.enabled) {
                    val allowed = tracker.viewMap[currentView]
                    if (allowed?.contains(entry.value.kind) == true || tracker.excludedKeys.contains(entry.value.kind)) {
                        continue
                    }
                    entry.value.start()
                }
            }
        }
    }
}
