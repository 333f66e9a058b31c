/*
 * Carries the preferred game language returned by a successful save-language result.
 */
package app.ngp.graphql

data class SavePreferredLanguageSuccess(
    val preferredLanguageForGame: String,
) {
    override fun toString(): String {
        return "OnNGPPlayer_SavePreferredLanguageSuccess(preferredLanguageForGame=$preferredLanguageForGame)"
    }
}
