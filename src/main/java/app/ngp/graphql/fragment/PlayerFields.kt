package app.ngp.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * A player's id and public profile: display handle and avatar image.
 */
data class PlayerFields(
  val ucid: String,
  val profile: Profile?
) : Fragment.Data {
  data class Profile(
    val displayName: DisplayName?,
    val profileImage: ProfileImage?
  )

  data class DisplayName(
    val handle: String?
  )

  data class ProfileImage(
    val avatar: Avatar?
  )

  data class Avatar(
    val url: String?
  )
}
