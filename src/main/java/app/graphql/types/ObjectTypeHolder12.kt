package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds no state; getType reads ObjectTypeConstants12.type each time.
 */
object ObjectTypeHolder12 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants12.type
}
