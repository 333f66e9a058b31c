/*
 * Holds the non-null setting string from a successful privacy update.
 */
package app.ngp.graphql

public data class OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(
    public val setting: String,
)
