/*
 * Gives back the interface type held by TypeCv; outside code constructs it only through the marker
 * constructor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType
import kotlin.jvm.internal.DefaultConstructorMarker

public class InterfaceTypeProviderBv private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun getType(): InterfaceType = TypeCv.type
}
