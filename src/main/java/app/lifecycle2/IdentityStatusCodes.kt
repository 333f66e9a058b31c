package app.lifecycle2

import com.netflix.mediaclient.StatusCode

/** The statuses that identity and SSO token failures report. */
object IdentityStatusCodes {
    private fun of(code: StatusCode): ErrorCode = NullMessageStatusError(code)

    @JvmField val INTERNAL_ERROR: ErrorCode = of(StatusCode.INTERNAL_ERROR)
    @JvmField val INVALID_CIPHER_TEXT: ErrorCode = of(StatusCode.MSL_ERROR)
    @JvmField val EXPIRED_IDENTITY: ErrorCode = of(StatusCode.SSO_TOKEN_EXPIRED)
    @JvmField val PERMANENT_IDENTITY_FAILURE: ErrorCode = of(StatusCode.TOKEN_DENIED)
    @JvmField val MALFORMED_CLIENT_REQUEST: ErrorCode = of(StatusCode.REQUEST_FAILED)
    @JvmField val USER_PRIVILEGES_FAILURE: ErrorCode = of(StatusCode.SSO_LOGIN_NOT_ALLOWED)
    @JvmField val USER_NOT_PLAYABLE_NOW: ErrorCode = of(StatusCode.SSO_LOGIN_REJECTED)
    @JvmField val ASSERTION_ERROR: ErrorCode = of(StatusCode.SSO_TOKEN_INVALID)
    @JvmField val UNKNOWN_DEVICE_FOR_USER: ErrorCode = of(StatusCode.TOKEN_UNAVAILABLE)
    @JvmField val UNKNOWN_IDENTITY_ERROR: ErrorCode = of(StatusCode.SSO_LOGIN_ERROR)
    @JvmField val SSO_TOKEN_ERROR: ErrorCode = of(StatusCode.SSO_TOKEN_NOT_FOUND)
    @JvmField val SSO_TOKEN_RENEW_ERROR: ErrorCode = of(StatusCode.SSO_TOKEN_EXPIRED)
}
