/*
 * Maps a raw string to the matching LeaderboardSummary constant, falling back to UNKNOWN__ when
 * none matches.
 */
package app.graphql.types

object EnumRawValueParserC {
    fun fromRawValue(rawValue: String): LeaderboardSummary = LeaderboardSummary.values().find { it.rawValue == rawValue } ?: LeaderboardSummary.UNKNOWN__
}
