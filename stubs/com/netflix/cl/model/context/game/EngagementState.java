// Stand-in for the client-event-logging library: a client-event context, serialized for the logging request.
package com.netflix.cl.model.context.game;

import com.netflix.cl.model.JsonSerializer;
import org.json.JSONException;
import org.json.JSONObject;

public class EngagementState implements JsonSerializer {
    public final com.netflix.cl.model.game.EngagementType engagementType;

    public EngagementState(com.netflix.cl.model.game.EngagementType engagementType) {
        this.engagementType = engagementType;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "EngagementState");
            json.put("engagementType", engagementType instanceof Enum ? String.valueOf(engagementType) : engagementType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
