/*
 * Stateless holder whose getType hands back ListingInterfaceType.type, the interface descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

object ListingInterfaceTypeProvider {
  public fun getType(): InterfaceType = ListingInterfaceType.type
}
