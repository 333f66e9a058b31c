/*
 * Stateless holder whose getType hands back TrophyObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderTrophy {
  public fun getType(): ObjectType = TrophyObjectType.type
}
