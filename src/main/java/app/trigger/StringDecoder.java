package app.trigger;

public final class StringDecoder implements Decoder {
    public static char[] decodeTable;

    /**
     * Decodes a string using a decode table.
     *
     * @param str The string to decode.
     * @return The decoded string.
     */
    public static String decode(String str) {
        if (decodeTable == null) {
            decodeTable = new char[32767];
            int value = 3;
            for (int i = 0; i < 32767; i++) {
                value = (value + (value ^ i) + 92) % 63;
                decodeTable[i] = (char) value;
            }
        }
        char[] decodedChars = new char[str.length()];
        char[] originalChars = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            decodedChars[i] = (char) (decodedChars[i] + (originalChars[i] ^ decodeTable[i]));
        }
        return new String(decodedChars);
    }

}
