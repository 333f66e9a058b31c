package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds no state; getType always reads ObjectTypeConstants11.type afresh.
 */
object ObjectTypeHolder11 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants11.type
}
