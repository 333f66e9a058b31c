// Stand-in for the client-event-logging library: a client-event context, serialized for the logging request.
package com.netflix.cl.model.context;

import com.netflix.cl.model.JsonSerializer;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiConnection implements JsonSerializer {


    public WifiConnection() {

    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "WifiConnection");

        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
