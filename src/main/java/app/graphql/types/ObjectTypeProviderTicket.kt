/*
 * Stateless holder whose getType hands back TicketObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderTicket {
  public fun getType(): ObjectType = TicketObjectType.type
}
