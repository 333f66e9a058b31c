// Stand-in for the client-event-logging library: the context that marks events logged inside a performance trace.
package com.netflix.cl.model.context;

import com.netflix.cl.model.JsonSerializer;
import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceTrace implements JsonSerializer {
    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "PerformanceTrace");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
