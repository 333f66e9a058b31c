/*
 * Holds one leaderboard row with a Profile built from its player id and handle; the companion XORs
 * strings against a shared key table built on first use.
 */
package leaderboard2

import com.netflix.games.player.profiles.Profile

import leaderboard.model.ResultEntry

data class LeaderboardEntryImpl(
  val position: Int,
  val rank: Int,
  val score: Long,
  val playerId: String,
  val handle: String?
) : ResultEntry {
  /**
   * Declared in the class body, so equals, hashCode, copy and toString ignore it.
   */
  val profile: Profile = Profile(playerId, handle)

  companion object {
    @JvmField
    var xorKeyTable: CharArray? = null

    @JvmStatic
    fun decodeString(str: String): String {
      // The key table is built on first use
      if (xorKeyTable == null) {
        var col = 3
        xorKeyTable = CharArray(32767)
        for (k in 0 until 32767) {
          // Each value depends on the previous col, so entries must be filled in order and always
          // fall within 0..62.
          col = (col + (k xor col) + 85) % 63
          xorKeyTable!![k] = col.toChar()
        }
      }
      val decData = CharArray(str.length)
      val encData = str.toCharArray()
      for (j in str.indices) {
        // Character j is XOR-ed with table entry j, so running the result through again gives back
        // the input.
        val ch = (encData[j].code xor xorKeyTable!![j].code).toChar()
        decData[j] = ch
      }
      return String(decData)
    }
  }
}
