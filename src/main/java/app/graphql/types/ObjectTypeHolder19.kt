package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/**
 * Stateless; getType forwards to ObjectTypeConstants19.type on each call.
 */
object ObjectTypeHolder19 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): ObjectType = ObjectTypeConstants19.type
}
