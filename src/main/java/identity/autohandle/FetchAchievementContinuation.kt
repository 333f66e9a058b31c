package identity.autohandle

/** The status of a set-handle result: Ok, or Error when the handle was not saved. */
enum class FetchAchievementContinuation {
    Ok,
    Error
}
