/*
 * Stateless holder whose getType hands back SpotObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderSpot {
  public fun getType(): ObjectType = SpotObjectType.type
}
