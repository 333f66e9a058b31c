package com.netflix.mediaclient

/** Result codes of the SDK's operations: zero and above succeed, negative values are failures. */
enum class StatusCode(val value: Int) {
    OK(0),
    TOKEN_RECEIVED(1),
    NETWORK_ERROR(-1),
    REQUEST_FAILED(-2),
    UNEXPECTED_RESPONSE(-3),
    UNKNOWN_HOST(-4),
    SOCKET_TIMEOUT(-5),
    NOT_FOUND(-6),
    CONNECTION_FAILED(-7),
    SERVER_ERROR(-8),
    BAD_GATEWAY(-9),
    PAYLOAD_TOO_LARGE(-10),
    INTERNAL_ERROR(-11),
    DRM_FAILURE(-20),
    DRM_ILLEGAL_STATE(-21),
    DRM_UNSUPPORTED_SCHEME(-22),
    WIDEVINE_NOT_SUPPORTED(-23),
    WIDEVINE_PLUGIN_BAD_STATE(-24),
    TOKEN_UNAVAILABLE(-30),
    TOKEN_DENIED(-31),
    TOKENS_EXCEEDED(-32),
    SSO_TOKEN_NOT_FOUND(-40),
    SSO_TOKEN_INVALID(-41),
    SSO_TOKEN_EXPIRED(-42),
    SSO_LOGIN_REJECTED(-43),
    SSO_LOGIN_NOT_ALLOWED(-44),
    SSO_LOGIN_FAILED(-45),
    SSO_LOGIN_ERROR(-46),
    SLOT_CHECK_FAILED(-50),
    ONLINE_SLOTS_EXCEEDED(-51),
    NO_SLOTS_AVAILABLE(-52),
    PUSH_CONSENT_REGISTER_FAILED(-60),
    PUSH_CONSENT_REVOKE_FAILED(-61),
    LOGIN_CONFIGURATION_ERROR(-70),
    GAME_GONE(-71),
    MSL_ERROR(-80),
    MSL_ERROR_204042(-81),
    MSL_ERROR_207004(-82),
    MSL_ERROR_207007(-83),
    A(-100), B(-101), C(-102), D(-103), E(-104), F(-105), G(-106), H(-107), I(-108), J(-109),
    c(-110), d(-111), k(-112), l(-113), s0(-114), v0(-115), x1(-116), i1(-117),
    E0(-118), F0(-119), G0(-120), H0(-121), J0(-122), K0(-123), M0(-124);

    val a: Int get() = value
    val code: Int get() = value

    fun isSucceeded(): Boolean = value >= 0
    fun isError(): Boolean = value < 0

    companion object {
        @JvmStatic
        fun fromValue(value: Int): StatusCode? = entries.firstOrNull { it.value == value }
    }
}
