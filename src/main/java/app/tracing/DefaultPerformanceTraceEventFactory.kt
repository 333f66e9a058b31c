/*
 * Supplies the standard PerformanceTraceEventFactory, wrapping the trace JSON, optional session id
 * and measurement id in a SystemPerformanceTraceReported event.
 */
package app.tracing

import com.netflix.cl.model.event.discrete.SystemPerformanceTraceReported
import org.json.JSONObject

class DefaultPerformanceTraceEventFactory : PerformanceTraceEventFactory {
    override fun create(
        data: JSONObject,
        sessionId: Long?,
        measurementId: Long,
    ): SystemPerformanceTraceReported {
        return SystemPerformanceTraceReported(data, sessionId, measurementId)
    }
}
