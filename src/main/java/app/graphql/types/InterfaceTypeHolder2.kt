package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

/**
 * Stateless; getType forwards to InterfaceTypeConstants2.type on each call.
 */
object InterfaceTypeHolder2 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): InterfaceType = InterfaceTypeConstants2.type
}
