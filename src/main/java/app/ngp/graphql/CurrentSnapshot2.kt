/*
 * Pairs a game snapshot fragment with its GraphQL type name; toString labels the pair as
 * CurrentSnapshot.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.GameSnapshot

data class CurrentSnapshot2(
    val __typename: String,
    val snapshot: GameSnapshot
) {
    override fun toString(): String = "CurrentSnapshot(__typename=${__typename}, snapshot=$snapshot)"
}
