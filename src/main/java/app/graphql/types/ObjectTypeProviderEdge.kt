package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderEdge {
  /**
   * The provider holds no state and just hands back EdgeObjectType.type.
   */
  public fun getType(): ObjectType = EdgeObjectType.type
}
