/*
 * Holds a mutation's data as one nullable login result; equality, hash and text depend only on it.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

internal class NgpLoginData(
  val ngpLogin: NgpLogin?
) : Mutation.Data {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpLoginData) return false

    if (ngpLogin != other.ngpLogin) return false

    return true
  }

  override fun hashCode(): Int {
    // A null result gives hash 0.
    return ngpLogin.hashCode()
  }

  override fun toString(): String {
    return "Data(ngpLogin=$ngpLogin)"
  }
}
