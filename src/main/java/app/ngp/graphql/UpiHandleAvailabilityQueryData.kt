/*
 * Top-level query data wrapping the optional upiHandleAvailability result. Equality compares that
 * field, and a null value hashes to 0.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

public class UpiHandleAvailabilityQueryData(
  val upiHandleAvailability: UpiHandleAvailability?,
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpiHandleAvailabilityQueryData) return false
    if (upiHandleAvailability != other.upiHandleAvailability) return false

    return true
  }

  override fun hashCode(): Int = upiHandleAvailability.hashCode()

  override fun toString(): String = "Data(upiHandleAvailability=${upiHandleAvailability})"
}
