/*
 * Returns EnumTypeRef's type on access and maps a raw string to its entry, falling back to
 * UNKNOWN__.
 */
package app.graphql.types

import com.apollographql.apollo3.api.EnumType

object EnumTypeHolder {
  public val type: EnumType
    get() = EnumTypeRef.type

  public fun fromRawValue(rawValue: String): EnumTypeRef = EnumTypeRef.values().firstOrNull { it.rawValue == rawValue } ?: EnumTypeRef.UNKNOWN__
}
