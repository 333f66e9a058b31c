/*
 * Stateless holder whose getType hands back MutationRootType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderStep {
  public fun getType(): ObjectType = MutationRootType.type
}
