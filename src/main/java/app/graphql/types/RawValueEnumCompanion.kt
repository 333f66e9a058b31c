/*
 * Maps a raw string to a RawValueEnum constant, else UNKNOWN__.
 */
package app.graphql.types

object RawValueEnumCompanion {
  fun safeValueOf(rawValue: String): RawValueEnum =
      RawValueEnum.values().firstOrNull{ it.rawValue == rawValue } ?: RawValueEnum.UNKNOWN__
}
