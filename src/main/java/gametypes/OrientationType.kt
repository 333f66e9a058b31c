package gametypes

/**
 * How a game is played, as the schema names it.
 */
public enum class OrientationType(
  public val rawValue: String,
) {
  PORTRAIT("PORTRAIT"),
  LANDSCAPE("LANDSCAPE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public fun safeValueOf(rawValue: String): OrientationType =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
