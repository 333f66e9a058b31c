/*
 * Returns InterfaceTypeRefEpsilon.type, reading it again on every access of type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

object InterfaceTypeHolderEpsilon {
  public val type: InterfaceType
    get() = InterfaceTypeRefEpsilon.type
}
