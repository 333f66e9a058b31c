/*
 * Exposes EnumDh's enum type and maps a raw string to the EnumDh whose rawValue matches, scanning
 * all values and falling back to UNKNOWN__.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.jvm.internal.DefaultConstructorMarker

public class EnumSchemaLookupCh private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun getEnumType(): EnumType = EnumDh.type

  public fun fromRawValue(rawValue: String): EnumDh =
      EnumDh.values().firstOrNull { it.rawValue == rawValue } ?: EnumDh.UNKNOWN__
}
