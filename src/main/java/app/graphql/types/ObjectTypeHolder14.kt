package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds no state; getType always reads ObjectTypeConstants14.type afresh.
 */
object ObjectTypeHolder14 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants14.type
}
