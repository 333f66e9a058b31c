package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Stateless; getType defers to ObjectTypeConstants.type on every call.
 */
object ObjectTypeHolder {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants.type
}
