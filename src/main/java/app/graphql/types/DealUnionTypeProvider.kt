/*
 * Stateless holder whose getType hands back DealUnionType.type, the Apollo union descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

object DealUnionTypeProvider {
  public fun getType(): UnionType = DealUnionType.type
}
