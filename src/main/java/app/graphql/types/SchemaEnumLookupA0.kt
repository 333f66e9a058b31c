/*
 * Turns a raw string into the EnumB0 constant whose rawValue matches, or UNKNOWN__ when none does.
 */
package app.graphql.types

import kotlin.jvm.internal.DefaultConstructorMarker

public class SchemaEnumLookupA0 private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun fromRawValue(rawValue: String): EnumB0 =
      EnumB0.values().firstOrNull { it.rawValue == rawValue } ?: EnumB0.UNKNOWN__
}
