/*
 * Moderation error branch with its __typename and an optional alert item.
 */
package app.ngp.graphql

data class OnUPIHandleModerationError(
  val __typename: String,
  val alert: AlertItem?
)
