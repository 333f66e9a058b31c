package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds no state; getType reads ObjectTypeConstants22.type each time.
 */
object ObjectTypeHolder22 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants22.type
}
