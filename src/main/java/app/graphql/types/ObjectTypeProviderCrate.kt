/*
 * Stateless holder whose getType hands back CrateObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderCrate {
  public fun getType(): ObjectType = CrateObjectType.type
}
