/*
 * Stateless holder whose getType hands back PanelObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderPanel {
  public fun getType(): ObjectType = PanelObjectType.type
}
