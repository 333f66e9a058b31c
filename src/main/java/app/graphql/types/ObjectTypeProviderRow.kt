/*
 * Stateless holder whose getType hands back RowObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderRow {
  public fun getType(): ObjectType = RowObjectType.type
}
