/*
 * Stateless holder whose getType hands back BadgeObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderBadge {
  public fun getType(): ObjectType = BadgeObjectType.type
}
