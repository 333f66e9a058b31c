/*
 * Returns CustomScalarTypeRef.type, reading it again on every access of type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

object CustomScalarTypeHolder {
  public val type: CustomScalarType
    get() = CustomScalarTypeRef.type
}
