/*
 * Turns stored strings into text by XOR with a fixed keystream, which is built once and kept in a
 * public static array.
 */
package app.session;

import app.identity.HttpConnection;
import app.identity.ResponseData;

import java.util.concurrent.Future;

public class StringDecoder {
    public Future<ResponseData> pendingResult;
    public HttpConnection listener;

    // XORs each character with a lazily generated keystream
    public static String decode(String encodedString) {
        char[] keystream = xorKeystream;
        // Built only on first use. Each of the 32767 entries comes from seed = (seed + (seed ^ i)
        // + 86) % 63 starting at 3, so every entry lies between 0 and 62.
        if (keystream == null) {
            xorKeystream = new char[32767];
            int seed = 3;
            for (int i = 0; i < 32767; i++) {
                seed = (seed + (seed ^ i) + 86) % 63;
                xorKeystream[i] = (char) seed;
            }
        }
        char[] result = new char[encodedString.length()];
        char[] chars = encodedString.toCharArray();
        // Character i uses keystream entry i, so calling decode on its own output returns the
        // input. Inputs longer than 32767 characters would run past the array.
        for (int i = 0; i < encodedString.length(); i++) {
            result[i] += (char) (chars[i] ^ xorKeystream[i]);
        }
        return new String(result);
    }

    public static char[] xorKeystream;
}
