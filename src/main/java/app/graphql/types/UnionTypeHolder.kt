package app.graphql.types

import com.apollographql.apollo3.api.UnionType

/**
 * Stateless; getType defers to UnionTypeConstants.type on every call.
 */
object UnionTypeHolder {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): UnionType = UnionTypeConstants.type
}
