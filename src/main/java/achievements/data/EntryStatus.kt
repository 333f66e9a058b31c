package achievements.data

/** Whether an unlock is still waiting for the server, has timed out, or the entry is as the server sent it. */
enum class EntryStatus {
    PENDING,
    TIMED_OUT,
    SYNCED,
}
