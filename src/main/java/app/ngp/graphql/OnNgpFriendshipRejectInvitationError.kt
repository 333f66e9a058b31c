/*
 * Holds an optional description for the reject-invitation error case.
 */
package app.ngp.graphql

data class OnNgpFriendshipRejectInvitationError(
    val description: String?
) {
    override fun toString(): String = "OnNGPFriendship_RejectInvitationError(description=$description)"
}
