/*
 * Stateless holder whose getType hands back LaneObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderLane {
  public fun getType(): ObjectType = LaneObjectType.type
}
