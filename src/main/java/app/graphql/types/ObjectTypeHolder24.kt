package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Stateless; getType forwards to ObjectTypeConstants24.type on each call.
 */
object ObjectTypeHolder24 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants24.type
}
