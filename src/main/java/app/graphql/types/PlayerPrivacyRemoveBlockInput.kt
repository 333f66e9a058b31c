/*
 * Input carrying one required playerId string, with no Optional wrapper or default value.
 */
package app.graphql.types

public data class PlayerPrivacyRemoveBlockInput(
  public val playerId: String,
)
