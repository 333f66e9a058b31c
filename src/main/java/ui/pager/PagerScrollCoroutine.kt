/*
 * Builds a 32767-entry key table on the first decodeString call, then XORs each input character
 * with the table entry at the same position.
 */
package ui.pager

internal object PagerScrollCoroutine {
    lateinit var xorKeyTable: CharArray

    private fun decoder() {
        val keyTable = CharArray(Short.MAX_VALUE.toInt())
        var decodingKey = 3
        xorKeyTable = keyTable

        for (i in 0.until(Short.MAX_VALUE)) {
            // This uses the same recurrence as the logger's table but adds 11, not 102, so the
            // tables differ; for i = 0 the key is 3 + 3 + 11 = 17.
            decodingKey =
                decodingKey + (decodingKey.xor(i)) + 11
            decodingKey = (decodingKey % 63)
            keyTable[i] = decodingKey.toChar()
        }
    }

    // XORs each character with the matching entry of a generated key table.
    fun decodeString(input: String): String {
        if (!::xorKeyTable.isInitialized) {
            decoder()
        }
        val decodedChars = CharArray(input.length)
        // Input longer than 32767 characters would index past the table.
        for (i in decodedChars.indices) {
            decodedChars[i] = input[i].code.xor(xorKeyTable[i].code).toChar()
        }
        return String(decodedChars)
    }
}
