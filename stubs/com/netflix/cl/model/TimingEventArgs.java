// Stand-in for the client-event-logging library: what a timing trace event carries.
package com.netflix.cl.model;

import org.json.JSONObject;

public class TimingEventArgs implements JsonSerializer {
    private final JSONObject json;

    public TimingEventArgs(Object appState, Object view, Object dependencies, Object results, NetflixTraceStatus status, JSONObject metrics) {
        json = Data.fields("appState", appState, "view", view, "dependencies", dependencies, "results", results,
                "status", status, "metrics", metrics);
    }

    @Override
    public JSONObject toJSONObject() {
        return json;
    }
}
