/*
 * Holds a profile-switch failure: a required error code and an optional localized string.
 */
package app.ngp.graphql

import app.graphql.types.ErrorCode

data class OnNGPProfileSwitchFailure(
  val reason: ErrorCode,
  val localizedString: LocalizedString?
)
