/*
 * Turns a raw string into the EnumCm constant whose rawValue matches, or UNKNOWN__ when none does.
 */
package app.graphql.types

import kotlin.jvm.internal.DefaultConstructorMarker

public class SchemaEnumLookupBm private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun fromRawValue(rawValue: String): EnumCm =
      EnumCm.values().firstOrNull { it.rawValue == rawValue } ?: EnumCm.UNKNOWN__
}
