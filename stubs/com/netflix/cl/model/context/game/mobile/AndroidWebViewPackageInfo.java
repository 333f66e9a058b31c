// Stand-in for the client-event-logging library: a client-event context, serialized for the logging request.
package com.netflix.cl.model.context.game.mobile;

import com.netflix.cl.model.JsonSerializer;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidWebViewPackageInfo implements JsonSerializer {
    public final String packageName;
    public final String packageVersion;

    public AndroidWebViewPackageInfo(String packageName, String packageVersion) {
        this.packageName = packageName;
        this.packageVersion = packageVersion;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "AndroidWebViewPackageInfo");
            json.put("packageName", packageName);
            json.put("packageVersion", packageVersion);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
