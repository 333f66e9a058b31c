/*
 * Tags a result with __typename and two nullable branches, an available case and an unavailable
 * error.
 */
package app.ngp.graphql

public data class UpiHandleAvailability(
  public val __typename: String,
  public val onUPIHandleAvailable: OnUPIHandleAvailable?,
  public val onUPIHandleUnavailableError: UpiHandleUnavailableError?,
)
