/*
 * Holds the outcome's type name plus four nullable fields: one for success and three for
 * validation, moderation and unavailable-handle errors.
 */
package app.ngp.graphql

data class UpiSetHandle(
    val __typename: String,
    val onUPISetHandleSuccess: OnUpiSetHandleSuccess?,
    val onUPIHandleValidationError: UpiHandleValidationError?,
    val onUPIHandleModerationError: OnUPIHandleModerationError?,
    val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
)
