/*
 * Stateless holder whose getType hands back GridObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderGrid {
  public fun getType(): ObjectType = GridObjectType.type
}
