/*
 * Stateless holder whose getType hands back SetUnionType.type, the Apollo union descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

object SetUnionTypeProvider {
  public fun getType(): UnionType = SetUnionType.type
}
