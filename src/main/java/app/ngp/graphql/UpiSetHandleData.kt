/*
 * Mutation response with one nullable upiSetHandle; equality and hashing depend on it alone, and
 * null gives hash 0.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

public class UpiSetHandleData(
  public val upiSetHandle: UpiSetHandle?,
) : Mutation.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpiSetHandleData) return false

    if (upiSetHandle != other.upiSetHandle) return false

    return true
  }

  public override fun hashCode(): Int = upiSetHandle.hashCode()

  /**
   * Printed as Data, not UpiSetHandleData.
   */
  public override fun toString(): String = "Data(upiSetHandle=${ upiSetHandle })"
}
