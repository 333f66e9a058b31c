/*
 * Data holder for a player's full handle, which may be null.
 */
package app.ngp.graphql

public data class HandleInfo(
  public val fullHandle: String?,
) {
  public override fun toString(): String = "Handle(fullHandle=$fullHandle)"
}
