/*
 * Returns InterfaceTypeRefGamma.type, reading it again on every access of type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

object InterfaceTypeHolderGamma {
  public val type: InterfaceType
    get() = InterfaceTypeRefGamma.type
}
