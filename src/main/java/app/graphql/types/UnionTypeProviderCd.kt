/*
 * Supplies the union type held by TypeDd; outside code constructs it only through the marker
 * constructor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType
import kotlin.jvm.internal.DefaultConstructorMarker

public class UnionTypeProviderCd private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun getType(): UnionType = TypeDd.type
}
