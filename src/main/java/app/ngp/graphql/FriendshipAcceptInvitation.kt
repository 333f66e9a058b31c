/*
 * Models one result of accepting a friendship invitation. The __typename names the concrete result
 * type, and each of the three nullable fields holds the fields of one possible variant: success,
 * invitation not found, or a general error. Callers inspect __typename or test the fields for null
 * to learn which case occurred. toString prints the result under an Ngp-prefixed label rather than
 * the class name.
 */
package app.ngp.graphql

data class FriendshipAcceptInvitation(
    val __typename: String,
    val onNGPFriendship_AcceptInvitationSuccess: OnNGPFriendship_AcceptInvitationSuccess?,
    val onNGPFriendship_InvitationNotFoundError: FriendshipInvitationNotFoundError?,
    val onNGPFriendship_AcceptInvitationError: OnNGPFriendshipAcceptInvitationError?,
) {
    override fun toString(): String {
        return "NgpFriendship_acceptInvitation(__typename=${__typename}" +
            ", onNGPFriendship_AcceptInvitationSuccess=$onNGPFriendship_AcceptInvitationSuccess" +
            ", onNGPFriendship_InvitationNotFoundError=$onNGPFriendship_InvitationNotFoundError" +
            ", onNGPFriendship_AcceptInvitationError=$onNGPFriendship_AcceptInvitationError)"
    }
}
