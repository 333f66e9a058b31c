package app.graphql.types

import com.apollographql.apollo3.api.UnionType

/**
 * Stateless; getType defers to UnionTypeConstants5.type on every call.
 */
object UnionTypeHolder5 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): UnionType = UnionTypeConstants5.type
}
