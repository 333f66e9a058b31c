/*
 * Holds a profile-switch success: a required access token and profile, and an optional
 * authenticated user.
 */
package app.ngp.graphql

data class OnNGPProfileSwitchSuccess(
  val accessToken: AccessToken,
  val ngpProfile: Profile,
  val ngpAuthenticatedUser: NgpAuthenticatedUser?
)
