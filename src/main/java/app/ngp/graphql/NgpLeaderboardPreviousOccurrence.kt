/*
 * Holds a response object's __typename and its optional NGPLeaderboard data. Both fields take part
 * in equality and hashing.
 */
package app.ngp.graphql

public class NgpLeaderboardPreviousOccurrence(
  public val typename: String,
  public val onNGPLeaderboard: LeaderboardWithCurrentPlayer?,
) {
  public override fun equals(other: Any?): Boolean = other is NgpLeaderboardPreviousOccurrence &&
      typename == other.typename && onNGPLeaderboard == other.onNGPLeaderboard

  public override fun hashCode(): Int {
    var result = typename.hashCode()
    // A null leaderboard adds 0, so in that case the hash is typename.hashCode() * 31.
    result = result * 31 + (onNGPLeaderboard?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "NgpLeaderboard_previousOccurrence(__typename=${typename}, onNGPLeaderboard=${onNGPLeaderboard})"
}
