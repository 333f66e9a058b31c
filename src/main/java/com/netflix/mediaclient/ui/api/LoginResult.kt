/*
 * Holds a login outcome (status, profile id, name) and owns xorDecode, the string decoder that
 * every result class here calls. Its key table lives in the companion's shared xorKey, is built on
 * the first call and is reused by every later call from any of these classes.
 */
package com.netflix.mediaclient.ui.api

import com.netflix.mediaclient.android.app.Status

data class LoginResult(val status: Status, val profileId: String?, val name: String?) {
    override fun toString() = StringBuilder(toStringHeadLabel)
        .append(status).append(toStringProfileLabel)
        .append(profileId).append(toStringNameLabel)
        .append(name).append(')').toString()

    companion object {
        private lateinit var statusParamName: String
        @JvmField
        var xorKey: CharArray? = null
        private lateinit var toStringHeadLabel: String
        private lateinit var toStringNameLabel: String
        private lateinit var toStringProfileLabel: String
        init { initStrings(false) }

        /** Decodes the string constants of this class. */
        @JvmStatic
        fun initStrings(stable: Boolean) {
            if (stable) {
                initStrings(false)
            }
            toStringProfileLabel = xorDecode("")
            statusParamName = xorDecode("")
            toStringHeadLabel = xorDecode("")
            toStringNameLabel = xorDecode("")
        }

        /** Decodes a string by XOR with a lazily generated key table. */
        @JvmStatic
        fun xorDecode(param: String): String {
            // The table is built once with 0x7FFF chars; each comes from a running value that rem
            // keeps non-negative and below 63, so every key entry lies in 0..62.
            if (xorKey == null) {
                xorKey = CharArray(0x7FFF)
                var rand = 3
                for (i in 0 until 0x7FFF) {
                    rand = rand.plus(rand.xor(i)).plus(0x30).rem(63)
                    xorKey!![i] = rand.toChar()
                }
            }
            val outputChars = CharArray(param.length)
            val paramChars = param.toCharArray()
            // Each char is XORed with the key entry at its own index, so param must be no longer
            // than 0x7FFF chars or the table lookup throws.
            for (i in 0 until param.length) {
                outputChars[i] = paramChars[i].toInt().xor(xorKey!![i].toInt()).plus(outputChars[i].toInt()).toChar()
            }
            return String(outputChars)
        }
    }
}
