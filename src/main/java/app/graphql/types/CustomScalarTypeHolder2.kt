package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Stateless; getType defers to CustomScalarTypeConstants.type on every call.
 */
object CustomScalarTypeHolder2 {
  /**
   * Returns the GraphQL type of the current object
   */
  fun getType(): CustomScalarType = CustomScalarTypeConstants.type
}
