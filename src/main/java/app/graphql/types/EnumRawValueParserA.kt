/*
 * Maps a raw string to the matching NgpLeaderboardFields constant, falling back to UNKNOWN__ when
 * none matches.
 */
package app.graphql.types

object EnumRawValueParserA {
    fun fromRawValue(rawValue: String): NgpLeaderboardFields = NgpLeaderboardFields.values().find { it.rawValue == rawValue } ?: NgpLeaderboardFields.UNKNOWN__
}
