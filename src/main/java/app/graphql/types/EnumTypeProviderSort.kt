/*
 * Exposes the SortOrderEnum schema type and turns raw strings into its constants.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

object EnumTypeProviderSort {
  public fun getType(): EnumType = SortOrderEnum.type

  /**
   * Scans values() for an equal rawValue; a string no constant carries yields UNKNOWN__ rather
   * than an exception.
   */
  @Suppress("NAME_SHADOWING") public fun fromRawValue(rawValue: String): SortOrderEnum {
    var rawValue:String? = rawValue
    return SortOrderEnum.values().firstOrNull {
        it.rawValue == rawValue
    } ?: SortOrderEnum.UNKNOWN__
  }
}
