/*
 * Stateless holder whose getType hands back CardObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderCard {
  public fun getType(): ObjectType = CardObjectType.type
}
