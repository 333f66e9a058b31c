/*
 * Wraps an optional parsed JSONObject and renders it as a prefix followed by a one-entry object
 * holding it under jsonKey. The static strings come from unscramble at class load, which builds
 * the shared table on first use.
 */
package app.json;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEnvelope {
    static String jsonKey;
    static String logMessage;
    static String logTag;

    public JSONObject json;
    static String toStringPrefix;
    public static char[] xorTable;

    // ====================== Construction ======================

 public JsonEnvelope(String json) throws JSONException {
        // Empty input leaves json null; malformed input throws JSONException from the JSONObject
        // constructor.
        if (StringUtils.isEmpty(json)) {
            return;
        }
        this.json = new JSONObject(json);
    }

    static {
        initStrings(false);
    }

    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        jsonKey = unscramble("");
        toStringPrefix = unscramble("");
        logMessage = unscramble("");
        logTag = unscramble("");
    }

    public static String unscramble(String input) {
        if (xorTable == null) {
            xorTable = new char[32767];
            int previous = 3;
            for (int i = 0; i < 32767; i++) {
                previous = (previous + (previous ^ i) + 87) % 63;
                xorTable[i] = (char) previous;
            }
        }

        char[] result = new char[input.length()];
        char[] source = input.toCharArray();

        // Each char is XORed with the table entry at its own index, so input must be at most 32767
        // chars long.
        for (int i = 0; i < input.length(); i++) {
            result[i] += (char) (xorTable[i] ^ source[i]);
        }

        return new String(result);
    }

    @Override // java.lang.Object
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder(toStringPrefix);
            JSONObject payload = new JSONObject();
            // A null json makes put remove the key, so the output then holds an empty object.
            payload.put(jsonKey, this.json);
            sb.append(payload.toString());
            return sb.toString();
        } catch (Throwable th) {
            Log.logException(logTag, logMessage, th);
            return null;
        }
    }
}
