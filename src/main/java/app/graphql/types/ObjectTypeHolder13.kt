package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Stateless; getType defers to ObjectTypeConstants13.type on every call.
 */
object ObjectTypeHolder13 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants13.type
}
