/*
 * Supplies decryptString, which the fetchers in this package use to produce their log text. It
 * also stores one decoded string of its own. The key table is built on the first call and cached
 * in decodeTable for later calls.
 */
package com.netflix.mediaclient.service.msg

internal class StatusFetchJob {
    companion object {
        private lateinit var decodedMessage: String
        var decodeTable: CharArray? = null
        init {
            initStrings(false)
        }
        // Decodes an obfuscated string by XOR-ing it with a lazily generated key table.
        @JvmStatic
        fun decryptString(s: String): String {
            var table: CharArray? = decodeTable
            if (table == null) {
                table = CharArray(32767)
                decodeTable = table
                var i1 = 3
                for (i2 in 0 until 32767) {
                    // Each entry depends on the one before it. Because the sum is never negative,
                    // every value lies in 0..62.
                    i1 = (i1 + (i1 xor i2) + 104) % 63
                 table[i2] = i1.toChar()
                }
            }
            val cs = CharArray(s.length)
            val cs1 = s.toCharArray()
            // cs starts zeroed, so each output char is just the input char XORed with table[i].
            // Inputs must not be longer than the table's 32767 entries.
            for (i in 0 until s.length) {
                cs[i] =
                    (cs[i].code + (cs1[i].code xor table[i].code)).toChar()
            }
            return String(cs)
        }
        @JvmStatic
        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            decodedMessage = decryptString("")
        }
    }
}
