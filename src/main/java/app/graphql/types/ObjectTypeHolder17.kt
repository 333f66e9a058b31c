package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Stateless; getType defers to ObjectTypeConstants17.type on every call.
 */
object ObjectTypeHolder17 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants17.type
}
