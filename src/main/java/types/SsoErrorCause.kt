package types

/**
 * Why an SSO login failed, as the schema names it; the order is the one StatusMapper2 maps.
 */
enum class SsoErrorCause(val code: String) {
    LOGIN_FAILED("LOGIN_FAILED"),
    LOGIN_REJECTED("LOGIN_REJECTED"),
    LOGIN_NOT_ALLOWED("LOGIN_NOT_ALLOWED"),
    UNKNOWN__("UNKNOWN__"),
}
