package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

/**
 * Stateless; getType defers to InterfaceTypeConstants3.type on every call.
 */
object InterfaceTypeHolder3 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): InterfaceType = InterfaceTypeConstants3.type
}
