/*
 * Parses a local push JSON string into a duration and a payload object, leaving 0 and null when
 * input is null or a field is absent.
 */
package app.push.local;

import com.netflix.mediaclient.Log;

import org.json.JSONObject;

public final class LocalPushInfo {
    public static char[] xorTable;
    public long duration;
    public JSONObject payload;

    // ====================== Construction ======================

    public LocalPushInfo(String json) {
        if (json != null) {
            try {
                JSONObject obj = new JSONObject(json);
                if (obj.has("duration")) {
                    duration = obj.optLong("duration");
                }
                if (obj.has("payload")) {
                    // payload may arrive as a nested object or as a string holding JSON;
                    // optJSONObject returns null for the string form, which is then parsed
                    // separately.
                    payload = obj.optJSONObject("payload");
                    if (payload == null) {
                        String payloadStr = obj.getString("payload");
                        payload = new JSONObject(payloadStr);
                    }
                }
            } catch (Exception ex) {
                // Errors are logged and swallowed, so fields set earlier are kept: a valid
                // duration survives a payload string that is not JSON, leaving payload null.
                Log.d("nf_push_localNotificationInfo", "can't parse local push payload");
            }
        }
    }

    // ====================== Obfuscation / unscrambling ======================

    public static String unscramble(String input) {
        // Builds its own table the same way as JsonEnvelope.unscramble, with 104 in place of 87.
        if (xorTable == null) {
            xorTable = new char[32767];
            int previous = 3;
            for (int i = 0; i < 32767; i++) {
                previous = (previous + (previous ^ i) + 104) % 63;
                xorTable[i] = (char) previous;
            }
        }

        char[] result = new char[input.length()];
        char[] source = input.toCharArray();

        for (int i = 0; i < input.length(); i++) {
            result[i] += (char) (xorTable[i] ^ source[i]);
        }

        return new String(result);
    }
}
