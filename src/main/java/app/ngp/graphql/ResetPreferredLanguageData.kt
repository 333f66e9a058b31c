package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * The result is null whenever the reset-language field comes back null.
 */
public data class ResetPreferredLanguageData(
  public val ngpPlayer_resetPreferredLanguage: NgpPlayerResetPreferredLanguage?,
) : Mutation.Data {
  public override fun toString(): String =
      "Data(ngpPlayer_resetPreferredLanguage=$ngpPlayer_resetPreferredLanguage)"
}
