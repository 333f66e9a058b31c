/*
 * Holds a reject-invitation result: the type name plus nullable success, invitation-not-found and
 * rejection-error variants. No check limits how many of them are set.
 */
package app.ngp.graphql

public data class NgpFriendship_rejectInvitation(
    public val __typename: String,
    public val onNGPFriendship_RejectInvitationSuccess:
            FriendshipRejectSuccess?,
    public val onNGPFriendship_InvitationNotFoundError:
            FriendshipInvitationNotFoundError?,
    public val onNGPFriendship_RejectInvitationError:
            OnNgpFriendshipRejectInvitationError?,
)
