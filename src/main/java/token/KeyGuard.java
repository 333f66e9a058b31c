/*
 * Wraps one KeyInfo and reports it only for a matching channel: matchInfo returns the info when
 * its typeB equals the requested ChannelType, and null otherwise. The static decodeString passes
 * strings through a lazily built table, and KeyInfo uses it for its labels.
 */
package token;

import java.util.Objects;

public final class KeyGuard {
    public final KeyInfo info;
    public static char[] decodeTable;

    public KeyGuard(KeyInfo info) {
        this.info = info;
    }

    // Builds the XOR table once, then XORs each char of the input with it.
    public static String decodeString(String encoded) {
        if (decodeTable == null) {
            decodeTable = new char[32767];
            int keyChar = 3;
            for (int i = 0; i < 32767; i++) {
                keyChar = (keyChar + (keyChar ^ i) + 40) % 63;
                decodeTable[i] = (char) keyChar;
            }
        }
        char[] result = new char[encoded.length()];
        char[] encodedChars = encoded.toCharArray();
        for (int i = 0; i < encoded.length(); i++) {
            result[i] = (char) ((char) (result[i] + (encodedChars[i] ^ decodeTable[i])));
        }
        return new String(result);
    }

    public final KeyInfo getInfo() {
        return this.info;
    }

    public final KeyInfo matchInfo(ChannelType channelType) {
        // info must be non-null, because it is dereferenced here without a check.
        if (this.info.typeB == channelType) {
            Objects.toString(channelType);
            return this.info;
        }
        Objects.toString(channelType);
        return null;
    }

}
