/*
 * Holds a nullable AlertData; toString labels it OnUPIHandleUnavailableError.
 */
package app.ngp.graphql

public data class UpiHandleUnavailableError(
  public val alert: AlertData?,
) {
  public override fun toString(): String = "OnUPIHandleUnavailableError(alert=$alert)"
}
