/*
 * Exposes the custom scalar type held by LocaleManager; outside callers construct it only through
 * the marker constructor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType
import kotlin.jvm.internal.DefaultConstructorMarker

public class CustomScalarProviderB1 private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun getType(): CustomScalarType = LocaleManager.type
}
