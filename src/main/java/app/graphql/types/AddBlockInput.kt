package app.graphql.types

/**
 * Input of the add-block mutation: the player to block.
 */
data class AddBlockInput(
  val playerId: String
)
