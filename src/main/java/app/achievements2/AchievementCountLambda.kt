/*
 * Wraps completed and total counts into an AchievementCount, and decodes strings by XOR-ing each
 * character with a key table that is built on first use and cached in a shared companion field.
 */
package app.achievements2

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount

internal class AchievementCountLambda {
    suspend fun buildAchievementCount(completed: Int, total: Int): AchievementCount =
        AchievementCount(completed, total)

    companion object {
        @JvmField
        var xorKeyTable: CharArray? = null

        @JvmStatic
        fun xorDecode(encoded: String): String {
            var keyTable = xorKeyTable
            if (keyTable == null) {
                val len = 32767
                keyTable = CharArray(len)
                var seed = 3
                for (i in 0 until len) {
                    // The modulo keeps every key within 0..62.
                    seed = (seed + (seed xor i) + 101) % 63
                    keyTable[i] = seed.toChar()
                }
                xorKeyTable = keyTable
            }
            val result = CharArray(encoded.length)
            val chars = encoded.toCharArray()
            for (j in encoded.indices) {
                // The result array starts zeroed, so each slot holds the XOR of the input
                // character with the key at that index; inputs longer than the table fail on
                // indexing.
                result[j] = result[j] + (chars[j].code xor keyTable[j].code)
            }
            return String(result)
        }
    }
}
