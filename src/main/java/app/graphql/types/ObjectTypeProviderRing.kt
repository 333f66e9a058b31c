package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderRing {
  /**
   * The provider holds no state and just hands back RingObjectType.type.
   */
  public fun getType(): ObjectType = RingObjectType.type
}
