/*
 * Mutation result root with one nullable renewSSOToken payload.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

data class RenewSsoTokenData(
    val renewSSOToken: RenewSSOToken?,
) : Mutation.Data {
  override fun toString(): String = "Data(renewSSOToken=$renewSSOToken)"
}
