package app.ngp.graphql

/**
 * alert is nullable, so a validation error can arrive without one.
 */
data class UpiHandleValidationError(
  val typename: String,
  val alert: UpiHandleAlert?,
) {
  override fun toString(): String = "OnUPIHandleValidationError(__typename=$typename, alert=$alert)"
}
