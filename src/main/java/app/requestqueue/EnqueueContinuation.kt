/*
 * Maps an input string to one of the same length by XOR-ing each character with the matching entry
 * of a table built on the first call.
 */
package app.requestqueue

internal class EnqueueContinuation {
    companion object {
        var decodeTable: CharArray? = null

        fun decodeString(input: String): String {
            if (decodeTable == null) {
                val table = CharArray(32767)
                decodeTable = table
                var state = 3
                for (i in 0..32766) {
                    state = (state + (state xor i) + 84) % 63
                    table[i] = state.toChar()
                }
            }
            val codes = CharArray(input.length)
            val inputChars = input.toCharArray()
            for (i in input.indices) {
                // codes[i] starts at zero, so each output char is the input char XOR the table
                // entry. The input must not be longer than the 32767 table entries.
                codes[i] = (codes[i].code + (inputChars[i].code xor decodeTable!![i].code).toChar().code).toChar()
            }
            return String(codes)
        }
    }
}
