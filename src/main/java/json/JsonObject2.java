package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object kept as named values; put takes the value first, then its name. */
public final class JsonObject2 {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public JsonObject2() {
    }

    public JsonObject2(JsonTokenizer tokenizer) {
        try {
            read(new JSONObject(tokenizer.text), this);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JsonObject2 put(Object value, String key) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    public JsonObject2 put(JsonObject2 value, String key) {
        return put((Object) value, key);
    }

    public JsonObject2 put(JsonArray value, String key) {
        return put((Object) value, key);
    }

    public JsonObject2 put(int value, String key) {
        return put((Object) value, key);
    }

    public JsonObject2 put(long value, String key) {
        return put((Object) value, key);
    }

    public boolean has(String key) {
        return values.containsKey(key);
    }

    private Object require(String key) {
        Object value = values.get(key);
        if (value == null) {
            throw new IllegalArgumentException("No value for " + key);
        }
        return value;
    }

    public String getString(String key) {
        return String.valueOf(require(key));
    }

    public int getInt(String key) {
        Object value = require(key);
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
    }

    public long getLong(String key) {
        Object value = require(key);
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
    }

    public JsonObject2 getObject(String key) {
        Object value = require(key);
        if (!(value instanceof JsonObject2)) {
            throw new IllegalArgumentException(key + " is not an object");
        }
        return (JsonObject2) value;
    }

    public String optString(String key) {
        return optString(key, "");
    }

    public String optString(String key, String fallback) {
        Object value = values.get(key);
        return value == null ? fallback : value.toString();
    }

    public JsonArray optJsonArray(String key) {
        Object value = values.get(key);
        return value instanceof JsonArray ? (JsonArray) value : null;
    }

    @Override
    public String toString() {
        return toJson(this).toString();
    }

    static Object toJson(Object value) {
        try {
            if (value instanceof JsonObject2) {
                JSONObject out = new JSONObject();
                for (Map.Entry<String, Object> entry : ((JsonObject2) value).values.entrySet()) {
                    out.put(entry.getKey(), toJson(entry.getValue()));
                }
                return out;
            }
            if (value instanceof JsonArray) {
                JSONArray out = new JSONArray();
                for (Object item : ((JsonArray) value).items) {
                    out.put(toJson(item));
                }
                return out;
            }
            return value;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return read((JSONObject) value, new JsonObject2());
        }
        if (value instanceof JSONArray) {
            JSONArray in = (JSONArray) value;
            JsonArray out = new JsonArray();
            for (int i = 0; i < in.length(); i++) {
                out.items.add(fromJson(in.get(i)));
            }
            return out;
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static JsonObject2 read(JSONObject in, JsonObject2 out) throws JSONException {
        for (Iterator<String> keys = in.keys(); keys.hasNext(); ) {
            String key = keys.next();
            out.put(fromJson(in.get(key)), key);
        }
        return out;
    }
}
