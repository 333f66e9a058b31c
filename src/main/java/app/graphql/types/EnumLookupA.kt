package app.graphql.types

object EnumLookupA {
  /**
   * Returns the entry whose raw value equals rawValue.
   *
   * If no entry matches, returns UNKNOWN__.
   */
  public fun fromRawValue(rawValue: String): EnumRefA = EnumRefA.values().firstOrNull { it.rawValue == rawValue } ?: EnumRefA.UNKNOWN__
}
