/*
 * Maps a raw string to the RankEnum constant with an equal rawValue, falling back to UNKNOWN__
 * when none matches.
 */
package app.graphql.types

object EnumValueResolverRank {
  @Suppress("NAME_SHADOWING") public fun fromRawValue(rawValue: String): RankEnum {
    var rawValue:String? = rawValue
    return RankEnum.values().firstOrNull {
        it.rawValue == rawValue
    } ?: RankEnum.UNKNOWN__
  }
}
