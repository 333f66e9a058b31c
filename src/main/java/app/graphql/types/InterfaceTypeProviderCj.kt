/*
 * Gives back the interface type held by AppIconEntityInterface; outside code constructs it only
 * through the marker constructor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType
import kotlin.jvm.internal.DefaultConstructorMarker

public class InterfaceTypeProviderCj private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun getType(): InterfaceType = AppIconEntityInterface.type
}
