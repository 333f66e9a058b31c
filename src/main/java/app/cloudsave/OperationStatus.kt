package app.cloudsave

/**
 * Outcome of a cloud-save operation. [code] is the number logged with the status; [errorCode] is
 * the code handed to the game in a failed NetflixResult. CloudSaveOperation.syncSlot branches on
 * the position: 3 drops the stored slot, 4, 9 and 12 pass the server's error text on, 11 reports
 * the requested slot id.
 */
enum class OperationStatus(val code: Int) {
    OK(0),
    SLOT_CONFLICT(1),
    CONFLICT(2),
    ERROR_UNKNOWN_SLOT_ID(3),
    ERROR_VALIDATION(4),
    ERROR_UNKNOWN(5),
    ERROR_NETWORK(6),
    ERROR_IO(7),
    ERROR_USER_PROFILE_NOT_SELECTED(8),
    ERROR_SIZE_LIMIT_EXCEEDED(9),
    ERROR_PLATFORM_NOT_INITIALIZED(10),
    ERROR_INTERNAL(11),
    ERROR_SLOT_LIMIT_EXCEEDED(12),
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(13),
    UNAUTHORIZED(14),
    FORBIDDEN(15);

    val errorCode: Int get() = code
}
