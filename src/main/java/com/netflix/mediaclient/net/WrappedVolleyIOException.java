/*
 * Wraps a Volley server error as an IOException, and carries a static helper that XORs a string,
 * character by character, against a lazily built key table.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.ServerError;

import java.io.IOException;

public class WrappedVolleyIOException extends IOException {
    
    public static char[] keyTable;

    public WrappedVolleyIOException(ServerError cause) {
        super(cause);
    }

    public static String decodeText(String encoded) {
        if (keyTable == null) {
            // Built once on first use, with 32767 entries each kept in 0..62 by the modulo; the
            // first is (3 + (3 ^ 0) + 49) % 63 = 55, the second (55 + 54 + 49) % 63 = 32.
            keyTable = new char[32767];
            int lastSalt = 3;
            for (int i = 0; i < keyTable.length; i++) {
                lastSalt = (lastSalt + (lastSalt ^ i) + 49) % 63;
                keyTable[i] = (char) lastSalt;
            }
        }
        char[] result = new char[encoded.length()];
        char[] chars = encoded.toCharArray();
        // Each character uses the key at its own index, so input longer than 32767 characters
        // throws ArrayIndexOutOfBoundsException; result starts zero-filled, so the addition stores
        // just the XOR.
        for (int index = 0; index < encoded.length(); index++) {
            char decodedChar = (char) (chars[index] ^ keyTable[index]);
            result[index] = (char) (result[index] + decodedChar);
        }
        return new String(result);
    }
}
