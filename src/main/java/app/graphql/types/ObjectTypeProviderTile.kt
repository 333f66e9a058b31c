/*
 * Stateless holder whose getType hands back TileObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderTile {
  public fun getType(): ObjectType = TileObjectType.type
}
