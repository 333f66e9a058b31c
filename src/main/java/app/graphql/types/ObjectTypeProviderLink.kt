/*
 * Stateless holder whose getType hands back LinkObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderLink {
  public fun getType(): ObjectType = LinkObjectType.type
}
