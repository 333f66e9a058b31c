// Stand-in for the client-event-logging library: a client event, serialized for the logging request.
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.JsonSerializer;
import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionOccurred implements JsonSerializer {
    public final Boolean isFatal;
    public final String error;

    public ExceptionOccurred(Boolean isFatal, String error) {
        this.isFatal = isFatal;
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "ExceptionOccurred");
            json.put("isFatal", isFatal);
            json.put("error", error);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
