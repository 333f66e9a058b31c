/*
 * Pairs a player with a creation timestamp that is held untyped as Any.
 */
package app.ngp.graphql

data class Block(
  val createdAt: Any,
  val player: Player
)
