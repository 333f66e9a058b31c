/*
 * Holds a player id and a required friendship list whose entries may be null.
 */
package app.ngp.graphql

data class OnNGPCurrentPlayer(
  val id: String,
  val friendships: List<Friendship?>
)
