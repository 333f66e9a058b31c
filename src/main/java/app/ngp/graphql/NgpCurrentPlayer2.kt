/*
 * Wraps a typename and a required current player; toString prints the label NgpCurrentPlayer.
 */
package app.ngp.graphql

data class NgpCurrentPlayer2(
  val __typename: String,
  val onNGPCurrentPlayer: CurrentPlayer
) {
  override fun toString(): String =
      "NgpCurrentPlayer(__typename=${__typename}, onNGPCurrentPlayer=${onNGPCurrentPlayer})"
}
