// Stand-in for the client-event-logging library: an error as logged in client events.
package com.netflix.cl.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Error implements JsonSerializer {
    public final String source;
    public final String message;
    public final String stackTrace;

    public Error(String source, String message, String stackTrace) {
        this.source = source;
        this.message = message;
        this.stackTrace = stackTrace;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        try {
            json.put("source", source).put("message", message).put("stackTrace", stackTrace);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
