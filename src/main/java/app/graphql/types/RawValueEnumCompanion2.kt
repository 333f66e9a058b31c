/*
 * Gives the EnumTypeValues type and maps raw strings to constants, unmatched ones to UNKNOWN__.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

object RawValueEnumCompanion2 {
  fun getType(): EnumType =
      EnumTypeValues.type

  fun safeValueOf(rawValue: String): EnumTypeValues =
      EnumTypeValues.values().firstOrNull{ it.rawValue == rawValue } ?: EnumTypeValues.UNKNOWN__
}
