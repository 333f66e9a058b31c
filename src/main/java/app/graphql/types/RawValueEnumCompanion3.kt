/*
 * Returns RawValueEnum2's type and resolves raw strings by linear search, defaulting to UNKNOWN__.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

object RawValueEnumCompanion3 {
  fun getType(): EnumType =
      RawValueEnum2.type

  fun safeValueOf(rawValue: String): RawValueEnum2 =
      RawValueEnum2.values().firstOrNull{ it.rawValue == rawValue } ?: RawValueEnum2.UNKNOWN__
}
