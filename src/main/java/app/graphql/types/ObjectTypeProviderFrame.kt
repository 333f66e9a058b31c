/*
 * Stateless holder whose getType hands back FrameObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderFrame {
  public fun getType(): ObjectType = FrameObjectType.type
}
