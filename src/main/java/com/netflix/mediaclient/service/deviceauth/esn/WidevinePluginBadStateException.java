/*
 * Checked exception for a plugin in a bad state, with an optional message and a static helper that
 * XORs a string against a lazily built key table.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

public class WidevinePluginBadStateException extends Exception {
    
    public static char[] keyTable;

    public WidevinePluginBadStateException(String message) {
        super(message);
    }

    public WidevinePluginBadStateException() {
    }

    public static String decodeMessage(String encoded) {
        if (keyTable == null) {
            // Same 32767-entry scheme with 57 as the added constant, so the first entry is (3 + 3
            // + 57) % 63 = 0 and the second (0 + 1 + 57) % 63 = 58.
            keyTable = new char[32767];
            int lastSalt = 3;
            for (int i = 0; i < keyTable.length; i++) {
                lastSalt = (lastSalt + (lastSalt ^ i) + 57) % 63;
                keyTable[i] = (char) lastSalt;
            }
        }
        char[] result = new char[encoded.length()];
        char[] chars = encoded.toCharArray();
        // Keys are indexed by character position, so strings over 32767 characters throw
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < encoded.length(); index++) {
            char decodedChar = (char) (chars[index] ^ keyTable[index]);
            result[index] = (char) (result[index] + decodedChar);
        }
        return new String(result);
    }
}
