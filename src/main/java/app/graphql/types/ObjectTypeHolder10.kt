package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds no state; getType always reads ObjectTypeConstants10.type afresh.
 */
object ObjectTypeHolder10 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants10.type
}
