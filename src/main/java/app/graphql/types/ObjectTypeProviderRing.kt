package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderRing {
  /**
   * This returns EdgeObjectType.type, so callers receive that object type.
   */
  public fun getType(): ObjectType = EdgeObjectType.type
}
