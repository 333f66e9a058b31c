/*
 * A list item for a blocked player, keyed by `player.id` through PlayerListItem. Data class
 * equality compares only `player`. The companion `decode` uses the same XOR-table scheme as
 * BlurTransformation's but with step 20 instead of 50. Its table therefore differs, and it keeps
 * its own `charTable`.
 */
package app.social2

import com.unity3d.player.UnityPlayerActivity

data class BlockedEntry(val player: SocialPlayer) : PlayerListItem(player.id) {
    /**
     * Prints the `adjustValue` text, then the player's own `toString`, then ")".
     */
    override fun toString() = "${UnityPlayerActivity.adjustValue("")}$player)"

    companion object {
        @JvmField
        var charTable: CharArray? = null

        // Builds the XOR table on first use, then XORs each character of the input with it.
        @JvmStatic
        fun decode(s: String): String {
            if (charTable == null) {
                charTable = CharArray(32767)
                var value = 3
                for (index in 0 until 32767) {
                    // Step 20 gives different entries than the step-50 table; index 0 gives (3 + 3
                    // + 20) % 63 = 26.
                    value = (value + (value xor index) + 20) % 63
                    charTable!![index] = value.toChar()
                }
            }
            val result = CharArray(s.length)
            val chars = s.toCharArray()
            for (i in 0 until s.length) {
                result[i] = result[i] + (chars[i].code xor charTable!![i].code)
            }
            return String(result)
        }
    }
}
