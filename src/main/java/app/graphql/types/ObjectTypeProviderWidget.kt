/*
 * Stateless holder whose getType hands back WidgetObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderWidget {
  public fun getType(): ObjectType = WidgetObjectType.type
}
