package app.social2

/** One row of a player list, keyed by the player's id. */
sealed class PlayerListItem(val id: String)
