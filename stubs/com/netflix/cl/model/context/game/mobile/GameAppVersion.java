// Stand-in for the client-event-logging library: a client-event context, serialized for the logging request.
package com.netflix.cl.model.context.game.mobile;

import com.netflix.cl.model.JsonSerializer;
import org.json.JSONException;
import org.json.JSONObject;

public class GameAppVersion implements JsonSerializer {
    public final String versionCode;
    public final String versionName;

    public GameAppVersion(String versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "GameAppVersion");
            json.put("versionCode", versionCode);
            json.put("versionName", versionName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
