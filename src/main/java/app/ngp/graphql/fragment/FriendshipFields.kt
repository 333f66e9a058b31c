package app.ngp.graphql.fragment

import app.graphql.types.EnumTypeTier
import com.apollographql.apollo3.api.Fragment

/**
 * The friendship between the current player and this one.
 */
data class FriendshipFields(
  val friendship: Friendship
) : Fragment.Data {
  data class Friendship(
    val status: EnumTypeTier
  )
}
