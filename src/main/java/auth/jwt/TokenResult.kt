package auth.jwt

import com.unity3d.player.UnityPlayerActivity

data class TokenResult(
    val keyInfo: KeyInfo,
    val aad: String,
    val token: String
) {
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("291100042A0013045A0F001D280A5C") + keyInfo +
            UnityPlayerActivity.adjustValue("4250060C090C5A") + aad +
            UnityPlayerActivity.adjustValue("42500F000D0A1317130D1550") + token + ')'

    companion object {
        @JvmField
        var stringTable: CharArray? = null

        @JvmStatic
        fun xorDecode(text: String): String {
            // Built once, on the first call, and reused. Every entry is in 0..62, e.g. index 0
            // gives (3 + 3 + 107) % 63 = 50, and index 1 gives (50 + 51 + 107) % 63 = 19.
            val current = stringTable ?: CharArray(0x7fff).also {
                stringTable = it
                var counter = 3
                for (index in it.indices) {
                    counter = (counter + (counter xor index) + 107) % 63
                    it[index] = counter.toChar()
                }
            }

            // XORs each character with the table entry at the same position, so text longer than
            // 0x7fff characters throws.
            return CharArray(text.length).also { chars ->
                for (position in chars.indices) {
                    chars[position] = text.toCharArray()[position].code.xor(current[position].code).toChar()
                }
            }.run(::String)
        }
    }
}
