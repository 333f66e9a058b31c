/*
 * Holds a GraphQL type name and a game snapshot, and toString prints them under the name
 * CurrentSnapshot.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.GameSnapshot

data class CurrentSnapshot5(val __typename: String, val snapshot: GameSnapshot) {

    override fun toString(): String {
        return "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
    }
}
