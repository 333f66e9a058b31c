// Stand-in for the client-event-logging library: a client-event context, serialized for the logging request.
package com.netflix.cl.model.context;

import com.netflix.cl.model.JsonSerializer;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenResolution implements JsonSerializer {
    public final long width;
    public final long height;

    public ScreenResolution(long width, long height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "ScreenResolution");
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
