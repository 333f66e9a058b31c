/*
 * Maps an SSO login failure cause and its optional localized text to a MessageStatusError.
 */
package login

import com.netflix.mediaclient.StatusCode
import app.ngp.graphql.LocalizedString
import app.lifecycle2.MessageStatusError
import types.SsoErrorCause

object StatusMapper2 {

    fun mapError(
        cause: SsoErrorCause,
        localizedMessage: LocalizedString?
    ): MessageStatusError = cause.toStatus(localizedMessage)

    private fun SsoErrorCause.toStatus(
        localizedMessage: LocalizedString?
    ): MessageStatusError {
        // The first three failure causes each have their own status code; any other cause shares one
        val base = when (ordinal) {
            0 -> MessageStatusError(StatusCode.SSO_LOGIN_FAILED)
            1 -> MessageStatusError(StatusCode.SSO_LOGIN_REJECTED)
            2 -> MessageStatusError(StatusCode.SSO_LOGIN_NOT_ALLOWED)
            else -> MessageStatusError(StatusCode.SSO_LOGIN_ERROR)
        }

        val text = localizedMessage?.value
        // When localized text is present it becomes the status message and the status is marked
        // retryable; without it the base status is returned unchanged.
        text?.let {
            base.message = it
            base.isRetryable = true
        }
        return base
    }
}
