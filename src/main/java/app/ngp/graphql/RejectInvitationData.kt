package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * The reject-invitation outcome, null whenever the field comes back null.
 */
data class RejectInvitationData(
  val ngpFriendship_rejectInvitation: NgpFriendship_rejectInvitation?
) : Mutation.Data
