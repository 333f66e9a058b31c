/*
 * XORs each character of a string with the table character at the same index and returns a string
 * of equal length; the table is built on the first call and kept for every later call.
 */
package app.network.session

/**
 * Decodes a string by XOR-ing each character with a lazily generated key table.
 */
internal object DecodeContinuation {

    fun xorString(arg: String): String {
        if (xorTable == null) {
            val array = CharArray(32767)
            var ts: Int = 3
            for(i in 0 until 32767) {
                ts = (ts + (ts xor i) + 120) % 63
                array[i] = ts.toChar()
            }
            xorTable = array
        }
        val array2 = CharArray(arg.length)
        val array_arg = arg.toCharArray()
        for(i in 0 until arg.length) {
            val arg_char = array_arg[i]
            // Character i always pairs with table entry i, so the output depends on position as
            // well as on the character.
            val table_char = xorTable!![i]
            array2[i] = (arg_char.code xor table_char.code).toChar()
        }
        return String(array2)
    }

    var xorTable: CharArray? = null

}
