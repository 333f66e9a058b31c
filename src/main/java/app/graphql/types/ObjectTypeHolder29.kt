package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds no state; getType reads ObjectTypeConstants29.type each time.
 */
object ObjectTypeHolder29 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants29.type
}
