/*
 * Mutation response holding one nullable ngpSSOLogin. Equality, the hash and toString use only
 * that field, and null hashes to 0.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

public class SsoLoginData(
  public val ngpSSOLogin: NgpSSOLogin?,
) : Mutation.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SsoLoginData) return false

    if (ngpSSOLogin != other.ngpSSOLogin) return false

    return true
  }

  public override fun hashCode(): Int = ngpSSOLogin.hashCode()

  public override fun toString(): String = "Data(ngpSSOLogin=${ ngpSSOLogin })"
}
