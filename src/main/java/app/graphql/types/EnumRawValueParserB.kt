/*
 * Maps a raw string to the matching Alert constant, falling back to UNKNOWN__ when none matches.
 */
package app.graphql.types

object EnumRawValueParserB {
    fun fromRawValue(rawValue: String): Alert = Alert.values().find { it.rawValue == rawValue } ?: Alert.UNKNOWN__
}
