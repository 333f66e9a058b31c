package app.ngp.graphql

import fragment.RecurringStateEntries

/**
 * __typename carries the server type; the entries come from a shared fragment.
 */
public data class RecurringState(
  public val __typename: String,
  public val recurringStateEntries: RecurringStateEntries,
)
