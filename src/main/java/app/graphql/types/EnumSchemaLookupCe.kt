/*
 * Exposes ErrorCode's enum type and maps a raw string to the ErrorCode whose rawValue matches,
 * scanning all values and falling back to UNKNOWN__.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType
import kotlin.jvm.internal.DefaultConstructorMarker

public class EnumSchemaLookupCe private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun getEnumType(): EnumType = ErrorCode.type

  public fun fromRawValue(rawValue: String): ErrorCode =
      ErrorCode.values().firstOrNull { it.rawValue == rawValue } ?: ErrorCode.UNKNOWN__
}
