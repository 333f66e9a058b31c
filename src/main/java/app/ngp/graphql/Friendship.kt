/*
 * Pairs an untyped creation value with a player and compares and hashes by both fields.
 */
package app.ngp.graphql

class Friendship(
  val createdAt: Any,
  val player: Player2
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Friendship) return false

    if (createdAt != other.createdAt) return false
    if (player != other.player) return false

    return true
  }

  override fun hashCode(): Int {
    var result = createdAt.hashCode()
    // The creation value's hash is multiplied by 31 before the player's hash is added, so swapping
    // the two fields would change the result.
    result = 31 * result + player.hashCode()
    return result
  }

  override fun toString(): String = "Friendship(createdAt=$createdAt, player=$player)"

}
