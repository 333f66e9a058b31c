package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds no state; getType always reads ObjectTypeConstants18.type afresh.
 */
object ObjectTypeHolder18 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants18.type
}
