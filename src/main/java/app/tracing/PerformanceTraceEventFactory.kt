/*
 * Defines how PerformanceTracker turns its trace JSON, optional session id and measurement id into
 * a reportable event.
 */
package app.tracing

import com.netflix.cl.model.event.discrete.PerformanceTraceReported
import org.json.JSONObject

interface PerformanceTraceEventFactory {
    fun create(
        data: JSONObject,
        sessionId: Long?,
        measurementId: Long,
    ): PerformanceTraceReported
}
