/*
 * Stateless holder whose getType hands back SlotObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderSlot {
  public fun getType(): ObjectType = SlotObjectType.type
}
