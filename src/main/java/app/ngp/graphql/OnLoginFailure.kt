/*
 * Holds a login failure's cause, an optional message and the type name.
 */
package app.ngp.graphql

import app.graphql.types.EnumTypeValues

data class OnLoginFailure(
  val cause: EnumTypeValues,
  val message: Message?,
  val __typename: String
)
