// Stand-in for the client-event-logging library: a performance trace, logged as one event.
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.JsonSerializer;
import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceTraceReported implements JsonSerializer {
    public final JSONObject data;
    public final Long parentSessionId;
    public final long sessionId;

    public PerformanceTraceReported(JSONObject trace, Long parentSessionId, long sessionId) {
        this.data = trace;
        this.parentSessionId = parentSessionId;
        this.sessionId = sessionId;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", getClass().getSimpleName());
            json.put("trace", data);
            json.put("parentSessionId", parentSessionId);
            json.put("sessionId", sessionId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
