/*
 * Hands out the custom scalar type held by TypeC2; outside callers must use the marker
 * constructor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType
import kotlin.jvm.internal.DefaultConstructorMarker

public class CustomScalarProviderB2 private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun getType(): CustomScalarType = TypeC2.type
}
