/*
 * Describes a player-not-found result: a type name, the missing player's id, and an optional
 * localized description.
 */
package app.ngp.graphql

data class PlayerNotFoundError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription?,
) {
    override fun toString(): String {
        return "OnNGPPlayerNotFoundError(__typename=${__typename}, playerId=$playerId, localizedDescription=$localizedDescription)"
    }
}
