/*
 * Mutation result for saving a player's preferred language; the single field is null when the
 * response carries no result.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

public data class SavePreferredLanguageData(
  public val ngpPlayer_savePreferredLanguage: NgpPlayerSavePreferredLanguage?,
) : Mutation.Data {
  public override fun toString(): String =
      "Data(ngpPlayer_savePreferredLanguage=$ngpPlayer_savePreferredLanguage)"
}
