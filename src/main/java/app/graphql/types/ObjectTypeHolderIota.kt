/*
 * Returns ObjectTypeRefIota.type, reading it again on every access of type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeHolderIota {
  public val type: ObjectType
    get() = ObjectTypeRefIota.type
}
