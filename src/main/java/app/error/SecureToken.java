package app.error;

import android.util.Base64;

import auth.Base64Utils;

public final class SecureToken {
    public byte[] bytes;
    public TokenId id;
    public byte[] signature;
    /** The crypto session opened on this token's keys, once one is. */
    public transient crypto.LicenseManager cachedSession;
    static String prefixText;
    static String headerText;
    static String separatorText;
    public static char[] decodeTable;

    static {
        SecureToken.initStrings(false);
    }

    public static void initStrings(boolean repeat) {
        if(repeat) {
            SecureToken.initStrings(false);
        }

        SecureToken.prefixText = SecureToken.decode("");
        SecureToken.headerText = SecureToken.decode("");
        SecureToken.separatorText = SecureToken.decode("");
    }

    public static String decode(String input) {
        // The table is built once; each input char is XORed with its entry.
        if(SecureToken.decodeTable == null) {
            SecureToken.decodeTable = new char[32767];
            char next = '\u0003';
            int index;
            for(index = 0; index < 32767; ++index) {
                next = (char)((next + (next ^ index) + 98) % 63);
                SecureToken.decodeTable[index] = next;
            }
        }

        char[] output = new char[input.length()];
        char[] chars = input.toCharArray();
        int position;
        for(position = 0; position < input.length(); ++position) {
            output[position] = (char)(output[position] + (chars[position] ^ SecureToken.decodeTable[position]));
        }

        return new String(output);
    }

    public final byte[] getBytes() {
        return this.bytes;
    }

    public final String encodeBase64() {
        if(this.bytes == null) {
            return null;
        }

        return Base64.encodeToString(this.bytes, 2);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder(SecureToken.headerText);
        builder.append(this.id).append(SecureToken.separatorText).append(Base64Utils.encodeBase64OrEmpty(this.signature)).append(SecureToken.prefixText).append(this.encodeBase64()).append('}');
        return builder.toString();
    }
}
