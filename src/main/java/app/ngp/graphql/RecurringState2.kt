/*
 * Holds a __typename and a required RecurringStateEntries fragment, and compares them field by
 * field.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.RecurringStateEntries

public class RecurringState2(
  public val __typename: String,
  public val recurringStateEntries: RecurringStateEntries,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecurringState2) return false

    if (__typename != other.__typename) return false
    if (recurringStateEntries != other.recurringStateEntries) return false

    return true
  }

  /**
   * Computes 31·hash(__typename) + hash(entries). If __typename hashes to 1 and the entries to 5,
   * the result is 36.
   */
  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (recurringStateEntries.hashCode())
    return result
  }

  /**
   * Printed as RecurringState, without the 2.
   */
  public override fun toString(): String =
      "RecurringState(__typename=${ __typename }, " + "recurringStateEntries=${ recurringStateEntries })"
}
