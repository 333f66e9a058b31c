package app.strings

/**
 * Simple XOR decoder for obfuscated strings.
 */
object StringDecoder {

    /**
     * Built on first decode and reused for every later call.
     */
    private var keyTable: CharArray? = null

    /**
     * Decodes an encoded [String] using a generated key table.
     * @param encoded the encoded string to decode
     * @return the original, decoded [String]
     */
    fun decode(encoded: String): String {
        if(keyTable == null) {
            keyTable = CharArray(Short.MAX_VALUE.toInt()).also {
                var i = 3
                for (j in it.indices) {
                    // The result is always in 0..62 because every term is non-negative and reduced
                    // modulo 63.
                    i = (i + (i xor j) + 24) % 63
                    it[j] = i.toChar()
                }
            }
        }
        val chars = CharArray(encoded.length)
        val encodedChars = encoded.toCharArray()

        for(i in encoded.indices) {
            // Character i is XORed with table entry i, so decoding the output again gives back the
            // input.
            chars[i] = (encodedChars[i].code xor keyTable!![i].code).toChar()
        }

        return String(chars)
    }
}
