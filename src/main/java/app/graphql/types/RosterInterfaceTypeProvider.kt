/*
 * Stateless holder whose getType hands back RosterInterfaceType.type, the interface descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

object RosterInterfaceTypeProvider {
  public fun getType(): InterfaceType = RosterInterfaceType.type
}
