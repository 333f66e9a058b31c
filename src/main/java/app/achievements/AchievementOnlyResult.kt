/*
 * Wraps one achievement as a result that always reports SUCCESS, with equality and hashing based
 * on the achievement alone. The companion holds a string-decoding helper whose key table is filled
 * on the first call and shared by every later call.
 */
package app.achievements

import com.netflix.games.progression.achievements.Achievement
import com.unity3d.player.UnityPlayerActivity

/**
 * Result for a single achievement; its status is always [AchievementStatus2.SUCCESS].
 */
class AchievementOnlyResult(override val achievement: Achievement) :
    AchievementResult {

    override val source: AchievementStatus2 = AchievementStatus2.SUCCESS

    /**
     * Because source is fixed, comparing the achievement is enough to decide equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementOnlyResult) return false

        if (achievement != other.achievement) return false

        return true
    }

    override fun hashCode(): Int {
        return achievement.hashCode()
    }

    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("3D050E020B12144D130D18040418040A001C1A4D") + achievement + ')'
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        // XORs each char with a lazily generated key table
        @JvmStatic
        fun decodeString(str: String): String {
            if (decodeTable == null) {
                decodeTable = CharArray(32767)
                var x = 3
                for (i in 0 until Short.MAX_VALUE) {
                    // x stays in 0..62, so each key changes only the low six bits of a char.
                    // Starting from x = 3, i = 0 gives (3 + 3 + 76) % 63 = 19 and i = 1 gives (19
                    // + 18 + 76) % 63 = 50.
                    x = (x + (x xor i) + 76) % 63

                    decodeTable!![i] = x.toChar()
                }
            }

            val result = CharArray(str.length)
            val srcArray: CharArray = str.toCharArray()

            for (j in str.indices) {
                // result[j] starts at zero, so the sum is just the XOR; for example 'A' (65) with
                // key 19 becomes 82, which is 'R'.
                result[j] = (result[j].code + (srcArray[j].code xor decodeTable!![j].code)).toChar()
            }

            return String(result)
        }
    }
}
