/*
 * Supplies the union type held by TypeCq; outside code constructs it only through the marker
 * constructor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType
import kotlin.jvm.internal.DefaultConstructorMarker

public class UnionTypeProviderBq private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun getType(): UnionType = TypeCq.type
}
