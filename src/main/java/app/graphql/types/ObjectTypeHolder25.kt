package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds no state; getType reads ObjectTypeConstants25.type each time.
 */
object ObjectTypeHolder25 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants25.type
}
