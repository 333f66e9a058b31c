/*
 * Holds a type name and an OnNGPCurrentPlayer value, and toString prints them as NgpCurrentPlayer.
 */
package app.ngp.graphql

data class NgpCurrentPlayer3(val __typename: String, val onNGPCurrentPlayer: OnNGPCurrentPlayer) {

    override fun toString(): String {
        return "NgpCurrentPlayer(__typename=$__typename, onNGPCurrentPlayer=$onNGPCurrentPlayer)"
    }
}
