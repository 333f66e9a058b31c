/*
 * Holds an optional player id, and toString labels it OnNGPFriendship_RemoveFriendSuccess.
 */
package app.ngp.graphql

data class RemoveFriendSuccess(val playerId: String?) {

    override fun toString(): String {
        return "OnNGPFriendship_RemoveFriendSuccess(playerId=$playerId)"
    }
}
