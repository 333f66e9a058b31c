package app.achievements

/** Outcome of an achievements call, as it is logged and handed back to the game. */
enum class AchievementStatus2 {
    SUCCESS,
    NOT_READY,
    NO_PROFILE,
    OTHER_PROFILE,
    NOT_CONFIGURED,
    INVALID_ARGUMENT,
    NOT_FOUND,
    NO_DATA,
    EMPTY,
    CHANGED,
    SYNCED,
    PENDING,
    RETRY,
    NETWORK_ERROR,
    FAILED,
    ERROR,
    UNKNOWN_ERROR,
    UNKNOWN;

    /** The number that error reports carry for this status: its position in this list. */
    val code: Int get() = ordinal
}

/** The same statuses under the name the manager and the refresher use. */
typealias AchievementStatus = AchievementStatus2
