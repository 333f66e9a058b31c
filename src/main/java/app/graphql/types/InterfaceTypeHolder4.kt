package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

/**
 * Stateless; getType forwards to InterfaceTypeConstants4.type on each call.
 */
object InterfaceTypeHolder4 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): InterfaceType = InterfaceTypeConstants4.type
}
