package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Stateless; getType forwards to ObjectTypeConstants15.type on each call.
 */
object ObjectTypeHolder15 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants15.type
}
