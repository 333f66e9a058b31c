/*
 * Exposes the EnumTypeMode schema type and turns raw strings into its constants.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

object EnumTypeProviderMode {
  public fun getType(): EnumType = EnumTypeMode.type

  /**
   * Scans values() for an equal rawValue; a string no constant carries yields UNKNOWN__ rather
   * than an exception.
   */
  @Suppress("NAME_SHADOWING") public fun fromRawValue(rawValue: String): EnumTypeMode {
    var rawValue:String? = rawValue
    return EnumTypeMode.values().firstOrNull {
        it.rawValue == rawValue
    } ?: EnumTypeMode.UNKNOWN__
  }
}
