// Stand-in for the client-event-logging library: a performance trace of the whole system, logged as one event.
package com.netflix.cl.model.event.discrete;

import org.json.JSONObject;

public class SystemPerformanceTraceReported extends PerformanceTraceReported {
    public SystemPerformanceTraceReported(JSONObject trace, Long parentSessionId, long sessionId) {
        super(trace, parentSessionId, sessionId);
    }
}
