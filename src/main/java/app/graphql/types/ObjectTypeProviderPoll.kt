/*
 * Stateless holder whose getType hands back PollObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderPoll {
  public fun getType(): ObjectType = PollObjectType.type
}
