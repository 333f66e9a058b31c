package app.graphql.types

import com.apollographql.apollo3.api.UnionType

/**
 * Stateless; getType defers to UnionTypeConstants4.type on every call.
 */
object UnionTypeHolder4 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): UnionType = UnionTypeConstants4.type
}
