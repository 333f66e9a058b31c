package app.graphql.types

/**
 * Input of the privacy-setting update: which setting, and the audience it applies to.
 */
data class SettingVariables(
  val settingId: String,
  val scope: SettingScope
)
