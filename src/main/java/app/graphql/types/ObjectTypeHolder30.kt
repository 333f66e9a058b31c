package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Stateless; getType defers to ObjectTypeConstants30.type on every call.
 */
object ObjectTypeHolder30 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants30.type
}
