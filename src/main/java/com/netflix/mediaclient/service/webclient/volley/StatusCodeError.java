/*
 * A VolleyError that carries a StatusCode, which parseBody implementations can throw to reach
 * deliverError unchanged. The class also hosts the XOR decoder that HttpsVolleyRequest uses for
 * its static strings. That decoder adds 36 in its seed step, so its table differs from those of
 * the other decoders.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

public class StatusCodeError extends VolleyError {
    /**
     * It stays null until the first decrypt, then holds the key table that later calls reuse.
     */
    public static char[] xorKey;
    public static String decrypt(String value) {
        if(xorKey == null) {
            xorKey = new char[Short.MAX_VALUE];
            int seed = 3;
            for(int x = 0; x < Short.MAX_VALUE; x++) {
                seed = (seed + (seed ^ x) + 36) % 63;
                xorKey[x] = (char) seed;
            }
        }
        char[] origKey = xorKey;
        char[] result = new char[value.length()];
        char[] encrypted = value.toCharArray();
        for(int x = 0; x < value.length(); x++) {
            result[x] |= (char) (encrypted[x] ^ origKey[x]);
        }
        return new String(result);
    }

    public final StatusCode statusCode;
    /**
     * The three constructors differ only in what reaches VolleyError: nothing, a message, or a
     * cause. statusCode is set in all three and is final.
     */
    public StatusCodeError(StatusCode status) {
        statusCode = status;
    }
    public StatusCodeError(StatusCode statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
    public StatusCodeError(StatusCode statusCode, Throwable throwable) {
        super(throwable);
        this.statusCode = statusCode;
    }
}
