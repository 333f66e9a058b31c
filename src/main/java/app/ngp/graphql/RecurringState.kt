/*
 * Pairs __typename with a non-null RecurringStateEntries fragment; uses the default data-class
 * toString.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.RecurringStateEntries

public data class RecurringState(
  public val __typename: String,
  public val recurringStateEntries: RecurringStateEntries,
)
