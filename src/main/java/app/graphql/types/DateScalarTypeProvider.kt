/*
 * Stateless holder whose getType hands back DateScalarType.type, the custom scalar descriptor.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

object DateScalarTypeProvider {
  public fun getType(): CustomScalarType = DateScalarType.type
}
