package leaderboard.model

/** Outcome of a leaderboard request; [code] is the number logged and handed to the game. */
enum class LeaderboardStatus(val code: Int) {
    OK(0),
    ERROR_UNKNOWN(1),
    ERROR_NETWORK(2),
    ERROR_INTERNAL(3),
    ERROR_VALIDATION(4),
    ERROR_PLATFORM_NOT_INITIALIZED(5),
    ERROR_USER_PROFILE_NOT_SELECTED(6),
    ERROR_UNKNOWN_LEADERBOARD(7),
    ERROR_ENTRY_NOT_FOUND(8),
    ERROR_VERSION_NOT_FOUND(9),
    ERROR_LEADERBOARD_NON_RECURRING(10),
}
