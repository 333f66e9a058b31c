/*
 * Stateless holder whose getType hands back ShelfInterfaceType.type, the interface descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

object ShelfInterfaceTypeProvider {
  public fun getType(): InterfaceType = ShelfInterfaceType.type
}
