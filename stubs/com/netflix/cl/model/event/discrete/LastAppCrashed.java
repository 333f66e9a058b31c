// Stand-in for the client-event-logging library: a client event, serialized for the logging request.
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.JsonSerializer;
import org.json.JSONException;
import org.json.JSONObject;

public class LastAppCrashed implements JsonSerializer {
    public final String crashData;

    public LastAppCrashed(String crashData) {
        this.crashData = crashData;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "LastAppCrashed");
            json.put("crashData", crashData);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
