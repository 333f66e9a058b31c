/*
 * Turns encoded strings into text by XOR with a shared key table, and also serves as a named
 * logger.
 */
package app.tracing

import com.unity3d.player.UnityPlayerActivity
import logging.BaseLogger

object TraceStrings : BaseLogger(UnityPlayerActivity.adjustValue("3E151F07260009011E0B0239091C040601")) {
    @JvmField
    var decodeTable: CharArray? = null

    // XORs each character with a lazily built key table.
    @JvmStatic
    fun decode(encoded: String): String {
        var buffer = decodeTable
        if (buffer == null) {
            // The table is built on the first call and kept in decodeTable. Every key comes from a
            // recurrence modulo 0x3F, so keys lie in 0..62. Inputs longer than 0x7FFF characters
            // overrun the table and throw.
            buffer = CharArray(0x7FFF)
            decodeTable = buffer
            var state = 3
            for (i in buffer.indices) {
                state = (state + (state xor i) + 0x54) % 0x3F
                buffer[i] = state.toChar()
            }
        }
        val out = CharArray(encoded.length)
        val encodedChars = encoded.toCharArray()
        for (i in encoded.indices) {
            // out starts zeroed, so each result char is just the input char XOR its key, and
            // decoding twice returns the input.
            out[i] = (out[i].code + (encodedChars[i].code xor buffer[i].code)).toChar()
        }
        return String(out)
    }
}
