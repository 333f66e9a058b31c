package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Stateless; getType forwards to ObjectTypeConstants21.type on each call.
 */
object ObjectTypeHolder21 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants21.type
}
