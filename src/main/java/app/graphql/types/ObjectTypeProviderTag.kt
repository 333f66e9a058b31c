/*
 * Stateless holder whose getType hands back TagObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderTag {
  public fun getType(): ObjectType = TagObjectType.type
}
