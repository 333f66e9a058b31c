package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

/**
 * Stateless; getType defers to InterfaceTypeConstants.type on every call.
 */
object InterfaceTypeHolder {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): InterfaceType = InterfaceTypeConstants.type
}
