package app.graphql.types

/** Input of the remove-friend mutation: the friend to remove. */
data class RemoveFriendInput(
  val playerId: String
)
