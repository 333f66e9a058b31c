/*
 * Stateless holder whose getType hands back ArenaObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderArena {
  public fun getType(): ObjectType = ArenaObjectType.type
}
