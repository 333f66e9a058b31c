package app.graphql.types

object EnumLookupB {
  /**
   * Returns the entry whose raw value equals rawValue.
   *
   * If no entry matches, returns UNKNOWN__.
   */
  public fun fromRawValue(rawValue: String): EnumRefB = EnumRefB.values().firstOrNull { it.rawValue == rawValue } ?: EnumRefB.UNKNOWN__
}
