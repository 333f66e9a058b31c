package app.graphql.types

/**
 * The platform's release status for the current game, as the schema names it.
 */
public enum class NgpReleaseStatus(
  public val rawValue: String,
) {
  NOTIFIED("NOTIFIED"),
  UNKNOWN("UNKNOWN"),
  EARLIER("EARLIER"),
  ENABLED("ENABLED"),
  NO_BACKWARDS_COMPAT("NO_BACKWARDS_COMPAT"),
  DISABLED("DISABLED"),
  GONE("GONE"),
}
