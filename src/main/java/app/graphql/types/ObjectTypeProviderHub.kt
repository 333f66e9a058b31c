/*
 * Stateless holder whose getType hands back HubObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderHub {
  public fun getType(): ObjectType = HubObjectType.type
}
