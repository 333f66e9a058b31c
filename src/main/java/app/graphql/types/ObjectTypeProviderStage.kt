/*
 * Stateless holder whose getType hands back StageObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderStage {
  public fun getType(): ObjectType = StageObjectType.type
}
