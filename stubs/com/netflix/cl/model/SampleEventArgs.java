// Stand-in for the client-event-logging library: what a sample trace event carries.
package com.netflix.cl.model;

import org.json.JSONObject;

public class SampleEventArgs implements JsonSerializer {
    private final JSONObject json;

    public SampleEventArgs(NetlixAppState appState, JSONObject samples, Object histograms, JSONObject summaryStatistics,
            Object series, JSONObject metrics, AppView view, NetflixTraceStatus status, JSONObject aggregates) {
        json = Data.fields("appState", appState, "samples", samples, "histograms", histograms,
                "summaryStatistics", summaryStatistics, "series", series, "metrics", metrics, "view", view,
                "status", status, "aggregates", aggregates);
    }

    @Override
    public JSONObject toJSONObject() {
        return json;
    }
}
