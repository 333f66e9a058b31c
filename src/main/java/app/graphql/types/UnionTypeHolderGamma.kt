/*
 * Returns UnionTypeRefGamma.type, reading it again on every access of type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

object UnionTypeHolderGamma {
  public val type: UnionType
    get() = UnionTypeRefGamma.type
}
