/*
 * Data holder for a privacy setting identified by id and bound to a SettingScope.
 */
package app.ngp.graphql

import app.graphql.types.SettingScope

public data class PrivacySetting(
  public val id: String,
  public val scope: SettingScope,
) {
  public override fun toString(): String = "Setting(id=$id, scope=$scope)"
}
