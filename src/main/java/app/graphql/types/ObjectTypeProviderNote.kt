/*
 * Stateless holder whose getType hands back NoteObjectType.type, the object type descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderNote {
  public fun getType(): ObjectType = NoteObjectType.type
}
