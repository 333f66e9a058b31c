/*
 * Pairs a leaderboard name with a nullable set of player-centric entries; equality and hash cover
 * both fields.
 */
package app.ngp.graphql

class LeaderboardWithPlayerEntries(
  val name: String,
  val playerCentricEntries: PlayerCentricEntries?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardWithPlayerEntries) return false

    if (name != other.name) return false
    if (playerCentricEntries != other.playerCentricEntries) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + playerCentricEntries.hashCode()
    return result
  }

  /**
   * Prints the same OnNGPLeaderboard label as LeaderboardWithCurrentPlayer, so logs tell the two
   * apart only by field names.
   */
  override fun toString(): String = "OnNGPLeaderboard(name=$name, playerCentricEntries=$playerCentricEntries)"

}
