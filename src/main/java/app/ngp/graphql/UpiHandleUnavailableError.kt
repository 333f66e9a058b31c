package app.ngp.graphql

/**
 * toString prints the fragment name OnUPIHandleUnavailableError, not the class name.
 */
public data class UpiHandleUnavailableError(
  public val alert: Alert?,
) {
  public override fun toString(): String = "OnUPIHandleUnavailableError(alert=$alert)"
}
