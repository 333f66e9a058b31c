/*
 * Stateless holder whose getType hands back DeckObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderDeck {
  public fun getType(): ObjectType = DeckObjectType.type
}
