package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

/**
 * Stateless; getType forwards to InterfaceTypeConstants5.type on each call.
 */
object InterfaceTypeHolder5 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): InterfaceType = InterfaceTypeConstants5.type
}
