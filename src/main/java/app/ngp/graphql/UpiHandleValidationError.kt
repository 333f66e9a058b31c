/*
 * A validation error for a handle, carrying a typename and an alert that may be null.
 */
package app.ngp.graphql

data class UpiHandleValidationError(
  val typename: String,
  val alert: AlertItem2?,
) {
  override fun toString(): String = "OnUPIHandleValidationError(__typename=$typename, alert=$alert)"
}
