/*
 * Turns an encoded string into plain text by XORing each character with a per-position key. The
 * key table is built once, lazily, and every caller shares it through a static field.
 */
package app.drm2;

import android.media.UnsupportedSchemeException;
import java.util.UUID;

public class DrmStringDecoder extends ModernDrmSession {
    public static char[] xorKeyTable;

    public DrmStringDecoder(UUID uuid) throws UnsupportedSchemeException {
        super(uuid);
    }

    public static String decode(String encodedString) {
        if (DrmStringDecoder.xorKeyTable == null) {
            DrmStringDecoder.xorKeyTable = new char[32767];
            int t = 3;
            for (int i = 0; i < 32767; i++) {
                // Each step keeps t within 0 to 62, so every key entry is below 63.
                t = (t + (t ^ i) % 63 + 57) % 63;
                DrmStringDecoder.xorKeyTable[i] = (char) t;
            }
        }
        char[] decodedChars = new char[encodedString.length()];
        char[] codedChars = encodedString.toCharArray();
        for (int i2 = 0; i2 < encodedString.length(); i2++) {
            decodedChars[i2] = (char) ( decodedChars[i2]+ ( codedChars[i2] ^ DrmStringDecoder.xorKeyTable[i2] ) );
        }
        return new String(decodedChars);
    }
}
