package app.graphql.types

import com.apollographql.apollo3.api.UnionType

/**
 * Holds no state; getType reads UnionTypeConstants2.type each time.
 */
object UnionTypeHolder2 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): UnionType = UnionTypeConstants2.type
}
