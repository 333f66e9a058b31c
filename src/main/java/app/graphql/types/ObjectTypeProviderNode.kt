/*
 * Stateless holder whose getType hands back NodeObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderNode {
  public fun getType(): ObjectType = NodeObjectType.type
}
