// Stand-in for the client-event-logging library: a trace event, written into a performance trace.
package com.netflix.cl.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Data implements JsonSerializer {
    private final JsonSerializer args;
    private final long dur;
    private final Enum<?> cat;
    private final String name;
    private final TraceEventFormatTypeX ph;
    private final Enum<?> type;
    private final long ts;

    protected Data(JsonSerializer args, long dur, Enum<?> cat, String name, TraceEventFormatTypeX ph, Enum<?> type, long ts) {
        this.args = args;
        this.dur = dur;
        this.cat = cat;
        this.name = name;
        this.ph = ph;
        this.type = type;
        this.ts = ts;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("args", args != null ? args.toJSONObject() : null).put("dur", dur).put("cat", cat)
                    .put("name", name).put("ph", ph).put("type", type).put("ts", ts);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** Puts the values that are set, under the given names, into one JSON object. */
    static JSONObject fields(Object... namesAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                Object value = namesAndValues[i + 1];
                if (value instanceof JsonSerializer) value = ((JsonSerializer) value).toJSONObject();
                if (value instanceof Enum) value = value.toString();
                if (value != null) json.put((String) namesAndValues[i], value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
