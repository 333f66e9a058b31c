/*
 * Pairs a __typename with an optional leaderboard-with-current-player value and treats the pair as
 * one value for equality, hashing and printing.
 */
package app.ngp.graphql

class PreviousLeaderboard(
  val typename: String,
  val onNGPLeaderboard: LeaderboardWithCurrentPlayer?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PreviousLeaderboard) return false
    if (typename != other.typename) return false
    if (onNGPLeaderboard != other.onNGPLeaderboard) return false

    return true
  }

  /**
   * A null leaderboard adds 0, so the hash then equals 31 times the typename's hash.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + onNGPLeaderboard.hashCode()
    return result
  }

  override fun toString(): String =
      "NgpLeaderboard_previousOccurrence(__typename=$typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
