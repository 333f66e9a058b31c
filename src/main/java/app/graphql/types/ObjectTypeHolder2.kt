package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds no state; getType always reads ObjectTypeConstants2.type afresh.
 */
object ObjectTypeHolder2 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants2.type
}
