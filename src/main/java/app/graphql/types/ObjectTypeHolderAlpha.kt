/*
 * Returns ObjectTypeRefAlpha.type, reading it again on every access of type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeHolderAlpha {
  public val type: ObjectType
    get() = ObjectTypeRefAlpha.type
}
