/*
 * Holds one nullable success flag, so true, false and null are three distinct states.
 */
package app.ngp.graphql

public data class Info(
  public val success: Boolean?,
)
