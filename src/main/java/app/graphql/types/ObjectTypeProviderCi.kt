/*
 * Yields the object type held by TypeDi; outside code constructs it only through the marker
 * constructor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType
import kotlin.jvm.internal.DefaultConstructorMarker

public class ObjectTypeProviderCi private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun getType(): ObjectType = TypeDi.type
}
