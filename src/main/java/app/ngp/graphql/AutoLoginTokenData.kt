/*
 * Mutation result holding the token string returned by createAutoLoginToken, which is never null.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

public data class AutoLoginTokenData(
  public val createAutoLoginToken: String,
) : Mutation.Data {
  public override fun toString(): String = "Data(createAutoLoginToken=$createAutoLoginToken)"
}
