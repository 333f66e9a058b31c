/*
 * Stateless holder whose getType hands back TaskObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderTask {
  public fun getType(): ObjectType = TaskObjectType.type
}
