/*
 * Carries the optional description of a failed friendship invitation, printed with its schema
 * name.
 */
package app.ngp.graphql

data class OnNgpFriendshipSendInvitationError(val description: String?) {
    override fun toString(): String = "OnNGPFriendship_SendInvitationError(description=$description)"
}
