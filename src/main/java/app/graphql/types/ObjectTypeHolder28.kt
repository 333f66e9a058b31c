package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Stateless; getType forwards to ObjectTypeConstants28.type on each call.
 */
object ObjectTypeHolder28 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants28.type
}
