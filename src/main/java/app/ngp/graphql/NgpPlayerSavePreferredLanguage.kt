/*
 * Holds the result of saving a player's preferred language: __typename names the concrete result
 * type, alongside three nullable fields for the success, invalid-language error and save-error
 * outcomes.
 */
package app.ngp.graphql

data class NgpPlayerSavePreferredLanguage(
  val __typename: String,
  val onNGPPlayer_SavePreferredLanguageSuccess: SavePreferredLanguageSuccess?,
  val onNGPPlayer_PreferredLanguageInvalidError: OnNGPPlayerPreferredLanguageInvalidError?,
  val onNGPPlayer_SavePreferredLanguageError: OnNGPPlayerSavePreferredLanguageError?
) {
    override fun toString(): String {
        return "NgpPlayer_savePreferredLanguage(__typename=${__typename}, onNGPPlayer_SavePreferredLanguageSuccess=${onNGPPlayer_SavePreferredLanguageSuccess}, onNGPPlayer_PreferredLanguageInvalidError=${onNGPPlayer_PreferredLanguageInvalidError}, onNGPPlayer_SavePreferredLanguageError=${onNGPPlayer_SavePreferredLanguageError})"
    }
}
