// Stand-in for the client-event-logging library: what an event or context writes into a logging request.
package com.netflix.cl.model;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializer {
    JSONObject toJSONObject() throws JSONException;
}
