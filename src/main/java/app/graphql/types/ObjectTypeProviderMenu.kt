/*
 * Stateless holder whose getType hands back MenuObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderMenu {
  public fun getType(): ObjectType = MenuObjectType.type
}
