/*
 * Turns encoded strings back into text by XOR-ing each character against a key table that is built
 * on the first call and cached in keyTable.
 */
package app.query

object FetchContinuation {

    var keyTable: CharArray? = null

    /**
     * Decodes a string by XOR-ing each character with a lazily generated key table.
     */
    fun decrypt(encrypted: String): String {
        val table = keyTable ?: CharArray(KEY_TABLE_SIZE).also { t ->
            keyTable = t
            var accumulator = 3
            for (i in 0 until KEY_TABLE_SIZE) {
                // Reducing modulo KEY_MODULUS keeps every key character in the range 0..62.
                accumulator = (accumulator + (i xor accumulator) + KEY_OFFSET) % KEY_MODULUS
                t[i] = accumulator.toChar()
            }
        }
        val result = CharArray(encrypted.length)
        val encryptedChars = encrypted.toCharArray()
        for (i in encrypted.indices) {
            // result starts zeroed, so this stores just the XOR; input longer than KEY_TABLE_SIZE
            // characters has no key entry to use.
            result[i] = (result[i].code + (encryptedChars[i].code xor table[i].code)).toChar()
        }
        return String(result)
    }

    private const val KEY_TABLE_SIZE = 32767
    private const val KEY_OFFSET = 43
    private const val KEY_MODULUS = 63
}
