/*
 * Data holder for an app's optional enum type and optional title, both possibly null.
 */
package app.ngp.graphql

import app.graphql.types.RawValueEnum2

public data class AppInfo(
  public val type: RawValueEnum2?,
  public val title: String?,
) {
  public override fun toString(): String = "App(type=$type, title=$title)"
}
