// Stand-in for the client-event-logging library: a batch of recorded events and their contexts, sent in one logging request.
package com.netflix.cl.model.envelope;

import com.netflix.cl.model.JsonSerializer;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoggingEnvelope implements JsonSerializer {
    private final List<JSONObject> events = new ArrayList<>();
    private final List<JSONObject> contexts = new ArrayList<>();

    public LoggingEnvelope addEvent(JSONObject event) {
        events.add(event);
        return this;
    }

    public LoggingEnvelope addContext(JSONObject context) {
        contexts.add(context);
        return this;
    }

    public int getNumberOfEvents() {
        return events.size();
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("contexts", new JSONArray(contexts)).put("events", new JSONArray(events));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
