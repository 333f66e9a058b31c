package auth;

/** Base64 in groups: the store writes its tokens' encodings with it, three bytes to four characters. */
public final class Base642 {
    private static final byte[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    private Base642() {
    }

    /**
     * Encodes numBytes (1 to 3) of source from srcOffset as four characters of destination from
     * destOffset; a short group is padded with '='. options is kept for the callers' form (0: standard alphabet).
     */
    public static byte[] encode3to4(byte[] source, int srcOffset, int numBytes, byte[] destination, int destOffset, int options) {
        int group = (numBytes > 0 ? (source[srcOffset] & 0xFF) << 16 : 0)
                | (numBytes > 1 ? (source[srcOffset + 1] & 0xFF) << 8 : 0)
                | (numBytes > 2 ? source[srcOffset + 2] & 0xFF : 0);
        destination[destOffset] = ALPHABET[group >>> 18];
        destination[destOffset + 1] = ALPHABET[(group >>> 12) & 0x3F];
        destination[destOffset + 2] = numBytes > 1 ? ALPHABET[(group >>> 6) & 0x3F] : (byte) '=';
        destination[destOffset + 3] = numBytes > 2 ? ALPHABET[group & 0x3F] : (byte) '=';
        return destination;
    }
}
