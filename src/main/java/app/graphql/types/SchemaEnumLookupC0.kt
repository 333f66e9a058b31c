/*
 * Turns a raw string into the NgpLeaderboardType whose rawValue matches, scanning every value in
 * order, or UNKNOWN__ when none does.
 */
package app.graphql.types

import kotlin.jvm.internal.DefaultConstructorMarker

public class SchemaEnumLookupC0 private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun fromRawValue(rawValue: String): NgpLeaderboardType =
      NgpLeaderboardType.values().firstOrNull { it.rawValue == rawValue } ?: NgpLeaderboardType.UNKNOWN__
}
