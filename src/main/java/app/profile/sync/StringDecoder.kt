/*
 * Each input character is XORed with the table character at the same index. The table is built on
 * the first call and reused afterwards.
 */
package app.profile.sync

/** Decodes strings by XOR-ing each character with a generated key table. */
object StringDecoder {

    private var keyTable: CharArray? = null
    @JvmStatic
    fun decode(input: String): String {
        val table = getKeyTable()
        val result = CharArray(input.length)
        val inputChars = input.toCharArray()
        for (i in input.indices) {
            result[i] = (inputChars[i].code xor table[i].code).toChar()
        }
        return String(result)
    }

    private fun getKeyTable(): CharArray {
        keyTable?.let { return it }
        // Inputs longer than 32767 characters throw ArrayIndexOutOfBoundsException in decode.
        val table = CharArray(32767)
        keyTable = table
        var v = 3
        for (k in 0 until 32767) {
            val i = k
            // v stays non-negative, so every entry lies in 0..62.
            v = (v + (v xor i) + 61) % 63
            table[i] = v.toChar()
        }
        return table
    }
}
