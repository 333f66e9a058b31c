/*
 * Pairs a leaderboard name with the current player's entry, which may be absent; equality and hash
 * cover both fields.
 */
package app.ngp.graphql

class LeaderboardWithCurrentPlayer(
  val name: String,
  val currentPlayerEntry: CurrentPlayerEntry?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardWithCurrentPlayer) return false

    if (name != other.name) return false
    if (currentPlayerEntry != other.currentPlayerEntry) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    // A null entry adds 0, so the hash is then exactly 31 times the name's hash.
    result = 31 * result + currentPlayerEntry.hashCode()
    return result
  }

  override fun toString(): String = "OnNGPLeaderboard(name=$name, currentPlayerEntry=$currentPlayerEntry)"

}
