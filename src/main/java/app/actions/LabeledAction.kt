/*
 * Pairs a display label with a callback, using both for equality and hashing, and carries a static
 * routine that XORs each character of a string against a key table. The key table is built once on
 * the first decode call and then reused by every later call.
 */
package app.actions

import com.unity3d.player.UnityPlayerActivity

class LabeledAction(val label: String, val action: () -> Unit) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LabeledAction) return false

        val that = o
        if (label != that.label) return false
        // Kotlin function values usually compare by identity, so two instances with the same label
        // but separately created lambdas are unequal.
        return action == that.action
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        // Mixes the two hashes with the usual multiplier 31, so equal label and action always give
        // equal hashes.
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("26111A0A070F1436170D1F03050F131E24111A19020F4615021D0653") + label +
            UnityPlayerActivity.adjustValue("4250020F2D0D0E061953") + action + ")"
    }

    companion object {
        @JvmField
        var xorKey: CharArray? = null

        @JvmStatic
        fun xorDecode(input: String): String {
            if (xorKey == null) {
                // Each entry falls in 0..62: i=0 gives (3+3+84)%63=27, then i=1 gives
                // (27+26+84)%63=11.
                xorKey = CharArray(0x7FFF)
                var acc = 3
                for (i in 0 until xorKey!!.size) {
                    acc = (acc + (acc xor i) + 84) % 63
                    xorKey!![i] = acc.toChar()
                }
            }
            val output = CharArray(input.length)
            val inputChars = input.toCharArray()
            // An input longer than 32767 characters runs past the table and throws. Because XOR
            // undoes itself, decoding the output again returns the input.
            for (idx in input.indices) {
                output[idx] = (inputChars[idx].code xor xorKey!![idx].code).toChar()
            }
            return String(output)
        }
    }
}
