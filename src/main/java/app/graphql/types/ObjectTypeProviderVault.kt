/*
 * Stateless holder whose getType hands back VaultObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderVault {
  public fun getType(): ObjectType = VaultObjectType.type
}
