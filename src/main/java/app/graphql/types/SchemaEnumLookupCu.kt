/*
 * Turns a raw string into the EnumDu constant whose rawValue matches, or UNKNOWN__ when none does.
 */
package app.graphql.types

import kotlin.jvm.internal.DefaultConstructorMarker

public class SchemaEnumLookupCu private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun fromRawValue(rawValue: String): EnumDu =
      EnumDu.values().firstOrNull { it.rawValue == rawValue } ?: EnumDu.UNKNOWN__
}
