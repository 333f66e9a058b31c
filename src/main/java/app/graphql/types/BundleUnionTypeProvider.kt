/*
 * Stateless holder whose getType hands back BundleUnionType.type, the Apollo union descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

object BundleUnionTypeProvider {
  public fun getType(): UnionType = BundleUnionType.type
}
