/*
 * Pairs a __typename string with an optional leaderboard value and compares, hashes and prints the
 * two together as one value.
 */
package app.ngp.graphql

class Leaderboard2(
  val typename: String,
  val onNGPLeaderboard: LeaderboardWithPlayerEntries?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Leaderboard2) return false
    if (typename != other.typename) return false
    if (onNGPLeaderboard != other.onNGPLeaderboard) return false

    return true
  }

  /**
   * Uses the usual 31-multiplier fold: typename hash times 31 plus the leaderboard's hash, where a
   * null leaderboard adds 0.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + onNGPLeaderboard.hashCode()
    return result
  }

  override fun toString(): String =
      "NgpLeaderboard(__typename=$typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
