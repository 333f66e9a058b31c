/*
 * Stateless holder whose getType hands back PinObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderPin {
  public fun getType(): ObjectType = PinObjectType.type
}
