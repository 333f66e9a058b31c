// Stand-in for the client-event-logging library: what a data-access trace event carries.
package com.netflix.cl.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataAccessEventArgs implements JsonSerializer {
    private final JSONObject json;

    public DataAccessEventArgs(Object view, NetlixAppState appState, NetworkCallEvent[] dependencies, String results,
            Boolean cacheHit, Object source, Object metrics, NetflixTraceStatus status) {
        JSONArray calls = new JSONArray();
        for (NetworkCallEvent call : dependencies) {
            try {
                calls.put(call.toJSONObject());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        json = Data.fields("view", view, "appState", appState, "dependencies", calls, "results", results,
                "cacheHit", cacheHit, "source", source, "metrics", metrics, "status", status);
    }

    @Override
    public JSONObject toJSONObject() {
        return json;
    }
}
