package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * The accept-invitation outcome, null whenever the field comes back null.
 */
data class NgpFriendshipAcceptInvitationData(
  val friendshipAcceptInvitation: FriendshipAcceptInvitation?
) : Mutation.Data
