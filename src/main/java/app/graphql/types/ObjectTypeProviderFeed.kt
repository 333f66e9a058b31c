/*
 * Stateless holder whose getType hands back FeedObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderFeed {
  public fun getType(): ObjectType = FeedObjectType.type
}
