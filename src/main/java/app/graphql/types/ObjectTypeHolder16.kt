package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds no state; getType reads ObjectTypeConstants16.type each time.
 */
object ObjectTypeHolder16 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants16.type
}
