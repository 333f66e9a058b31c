package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderEdge {
  /**
   * This returns RingObjectType.type, so callers receive that object type.
   */
  public fun getType(): ObjectType = RingObjectType.type
}
