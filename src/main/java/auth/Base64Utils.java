package auth;

import android.util.Base64;

/** Base64 text of key and token bytes. */
public final class Base64Utils {
    private Base64Utils() {
    }

    public static byte[] decodeBase64(String value) {
        return Base64.decode(value, Base64.NO_WRAP);
    }

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String encodeBase64OrEmpty(byte[] data) {
        return data == null ? "" : encodeBase64(data);
    }
}
