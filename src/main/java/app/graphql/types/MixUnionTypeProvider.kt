/*
 * Stateless holder whose getType hands back MixUnionType.type, the Apollo union descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

object MixUnionTypeProvider {
  public fun getType(): UnionType = MixUnionType.type
}
