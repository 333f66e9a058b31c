/*
 * Turns a raw string into the ProfileIconSize whose rawValue matches, scanning every value in
 * order, or UNKNOWN__ when none does.
 */
package app.graphql.types

import kotlin.jvm.internal.DefaultConstructorMarker

public class SchemaEnumLookupBt private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun fromRawValue(rawValue: String): ProfileIconSize =
      ProfileIconSize.values().firstOrNull { it.rawValue == rawValue } ?: ProfileIconSize.UNKNOWN__
}
