/*
 * Supplies RawValueEnum3's type; safeValueOf scans all constants and yields UNKNOWN__ when none
 * match exactly.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

object RawValueEnumCompanion4 {
  fun getType(): EnumType =
      RawValueEnum3.type

  fun safeValueOf(rawValue: String): RawValueEnum3 =
      RawValueEnum3.values().firstOrNull{ it.rawValue == rawValue } ?: RawValueEnum3.UNKNOWN__
}
