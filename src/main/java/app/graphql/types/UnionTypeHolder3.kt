package app.graphql.types

import com.apollographql.apollo3.api.UnionType

/**
 * Holds no state; getType reads UnionTypeConstants3.type each time.
 */
object UnionTypeHolder3 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): UnionType = UnionTypeConstants3.type
}
