/*
 * Carries the nullable sender id from an accepted friendship invitation.
 */
package app.ngp.graphql

public data class OnNGPFriendship_AcceptInvitationSuccess(
    public val senderId: String?,
)
