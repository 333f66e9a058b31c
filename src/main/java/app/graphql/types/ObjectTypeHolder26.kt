package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Stateless; getType defers to ObjectTypeConstants26.type on every call.
 */
object ObjectTypeHolder26 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants26.type
}
