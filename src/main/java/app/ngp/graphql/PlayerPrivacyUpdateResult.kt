/*
 * Models the result of a privacy-setting update. The __typename picks the concrete type, and the
 * nullable success and error fields carry that variant's data. toString labels it
 * NgpPlayerPrivacy_updatePrivacySetting.
 */
package app.ngp.graphql

data class PlayerPrivacyUpdateResult(
    val __typename: String,
    val onNGPPlayerPrivacy_UpdatePrivacySettingSuccess: OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess?,
    val onNGPPlayerPrivacy_UpdatePrivacySettingError: OnNGPPlayerPrivacyUpdatePrivacySettingError?,
) {
    override fun toString(): String {
        return "NgpPlayerPrivacy_updatePrivacySetting(__typename=${__typename}" +
            ", onNGPPlayerPrivacy_UpdatePrivacySettingSuccess=$onNGPPlayerPrivacy_UpdatePrivacySettingSuccess" +
            ", onNGPPlayerPrivacy_UpdatePrivacySettingError=$onNGPPlayerPrivacy_UpdatePrivacySettingError)"
    }
}
