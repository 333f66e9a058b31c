package app.zenvadex

/**
 * Outcome of a cloud-save operation. [code] is the number logged with the status; [errorCode] is
 * the code handed to the game in a failed NetflixResult.
 */
enum class OperationStatus(val code: Int) {
    OK(0),
    SLOT_CONFLICT(1),
    CONFLICT(2),
    ERROR_UNKNOWN(3),
    ERROR_NETWORK(4),
    ERROR_IO(5),
    ERROR_INTERNAL(6),
    ERROR_VALIDATION(7),
    ERROR_UNKNOWN_SLOT_ID(8),
    ERROR_SIZE_LIMIT_EXCEEDED(9),
    ERROR_SLOT_LIMIT_EXCEEDED(10),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(11),
    ERROR_USER_PROFILE_NOT_SELECTED(12),
    ERROR_PLATFORM_NOT_INITIALIZED(13),
    UNAUTHORIZED(14),
    FORBIDDEN(15);

    val errorCode: Int get() = code
}
