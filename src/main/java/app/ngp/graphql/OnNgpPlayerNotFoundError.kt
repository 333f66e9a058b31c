/*
 * Reports a missing player by id, together with its GraphQL type name and an optional localized
 * description.
 */
package app.ngp.graphql

data class OnNgpPlayerNotFoundError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription3?
) {
    override fun toString(): String =
        "OnNGPPlayerNotFoundError(__typename=${__typename}, playerId=$playerId, localizedDescription=$localizedDescription)"
}
