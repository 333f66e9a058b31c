/*
 * Stateless holder whose getType hands back ChipObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderChip {
  public fun getType(): ObjectType = ChipObjectType.type
}
