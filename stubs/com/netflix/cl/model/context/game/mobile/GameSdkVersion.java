// Stand-in for the client-event-logging library: a client-event context, serialized for the logging request.
package com.netflix.cl.model.context.game.mobile;

import com.netflix.cl.model.JsonSerializer;
import org.json.JSONException;
import org.json.JSONObject;

public class GameSdkVersion implements JsonSerializer {
    public final String version;

    public GameSdkVersion(String version) {
        this.version = version;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "GameSdkVersion");
            json.put("version", version);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
