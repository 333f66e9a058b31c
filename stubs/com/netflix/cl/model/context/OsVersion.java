// Stand-in for the client-event-logging library: a client-event context, serialized for the logging request.
package com.netflix.cl.model.context;

import com.netflix.cl.model.JsonSerializer;
import org.json.JSONException;
import org.json.JSONObject;

public class OsVersion implements JsonSerializer {
    public final String version;

    public OsVersion(String version) {
        this.version = version;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "OsVersion");
            json.put("version", version);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
