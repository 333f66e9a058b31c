/*
 * Holds a failed status for a named topic together with its reason. It also hosts decodeString,
 * which every class here uses to turn the result of UnityPlayerActivity.adjustValue into its label
 * strings. decodeString fills a shared 32767-entry key table once and reuses it, and since XOR
 * undoes itself, applying it twice returns the input.
 */
package app.subscription

import com.unity3d.player.UnityPlayerActivity

data class TopicError(val topicName: String, private val reason: String) : TopicStatus() {

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        // Builds the key table on first use, then XORs each character with the key at its index.
        @JvmStatic
        fun decodeString(value: String): String {
            if (keyTable == null) {
                keyTable = CharArray(32767)
                var state = 3
                for (i in 0 until 32767) {
                    // Each key stays in 0..62. Starting from state 3, index 0 gives (3 + 3 + 106)
                    // % 63 = 49, and index 1 gives (49 + 48 + 106) % 63 = 14.
                    state = (state.plus(state.xor(i)).plus(106)).rem(63)
                    keyTable!![i] = state.toChar()
                }
            }

            val result = CharArray(value.length)
            val valueCharArray = value.toCharArray()
            // A character with code 65 at index 0 becomes 65 xor 49 = 112. Inputs longer than
            // 32767 characters run past the table and throw.
            for (i in value.indices) {
                result[i] = (valueCharArray[i].code.xor(keyTable!![i].code)).toChar()
            }
            return String(result)
        }


        internal lateinit var prefix: String
            private set
        internal lateinit var suffix: String
            private set
        internal lateinit var topicNameNullMessage: String
            private set
        internal lateinit var reasonNullMessage: String
            private set


        init {
            initConstants(false)
        }

        @JvmStatic
        fun initConstants(z: Boolean) {
            if (z) {
                initConstants(false)
            }
            prefix = decodeString(UnityPlayerActivity.adjustValue("191F023B0E02165E1C1818131C3D1C11124E"))
            topicNameNullMessage = decodeString(UnityPlayerActivity.adjustValue("2B111B3E183E121B0D"))
            reasonNullMessage = decodeString(UnityPlayerActivity.adjustValue("2D1B0A24141E"))
            suffix = decodeString(UnityPlayerActivity.adjustValue("735E19321A031C1855"))
        }

    }

    override fun toString() = buildString {
        append(prefix)
        append(topicName)
        append(suffix)
        append(reason)
        append(")")
    }

}
