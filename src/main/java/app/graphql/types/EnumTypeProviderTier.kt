/*
 * Exposes the EnumTypeTier schema type and turns raw strings into its constants.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

object EnumTypeProviderTier {
  public fun getType(): EnumType = EnumTypeTier.type

  /**
   * Scans values() for an equal rawValue; a string no constant carries yields UNKNOWN__ rather
   * than an exception.
   */
  @Suppress("NAME_SHADOWING") public fun fromRawValue(rawValue: String): EnumTypeTier {
    var rawValue:String? = rawValue
    return EnumTypeTier.values().firstOrNull {
        it.rawValue == rawValue
    } ?: EnumTypeTier.UNKNOWN__
  }
}
