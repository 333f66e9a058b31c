/*
 * Carries an optional description for an error on updating a privacy setting.
 */
package app.ngp.graphql

data class OnNGPPlayerPrivacyUpdatePrivacySettingError(
  val description: String?
) {
  override fun toString(): String =
    "OnNGPPlayerPrivacy_UpdatePrivacySettingError(description=$description)"
}
