/*
 * Maps a GraphQL failure Reason and an optional server message to a MessageStatusError whose retry
 * flag depends on whether the message has text.
 */
package login

import com.netflix.mediaclient.android.app.Status
import app.graphql.types.Reason
import app.lifecycle2.IdentityStatusCodes
import app.lifecycle2.MessageStatusError
import app.ngp.graphql.Message

object StatusMapper {
    private fun Reason.resolveStatus(message: Message?): Status {
        // Any Reason value not listed falls to UNKNOWN_IDENTITY_ERROR; the chosen entry's status
        // field is what gets wrapped.
        val status = when (this) {
            Reason.InternalError -> IdentityStatusCodes.INTERNAL_ERROR
            Reason.InvalidCipherText -> IdentityStatusCodes.INVALID_CIPHER_TEXT
            Reason.ExpiredIdentity -> IdentityStatusCodes.EXPIRED_IDENTITY
            Reason.PermanentIdentityFailure -> IdentityStatusCodes.PERMANENT_IDENTITY_FAILURE
            Reason.MalformedClientRequest -> IdentityStatusCodes.MALFORMED_CLIENT_REQUEST
            Reason.UserPrivilegesFailure -> IdentityStatusCodes.USER_PRIVILEGES_FAILURE
            Reason.UserNotPlayableNow -> IdentityStatusCodes.USER_NOT_PLAYABLE_NOW
            Reason.AssertionError -> IdentityStatusCodes.ASSERTION_ERROR
            Reason.UnknownDeviceForUser -> IdentityStatusCodes.UNKNOWN_DEVICE_FOR_USER
            else -> IdentityStatusCodes.UNKNOWN_IDENTITY_ERROR
        }.status
        val messageString = message?.value
        return MessageStatusError(status).apply {
            // For example, Reason.ExpiredIdentity with message "x" gives EXPIRED_IDENTITY's
            // status, retryable, with message "x"; the same reason with a null message gives a
            // non-retryable error with a null message.
            isRetryable = !messageString.isNullOrBlank()
            this.message = messageString
        }
    }
}
