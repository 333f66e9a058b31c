package app.presence

/** Presence shown on a player card. */
enum class PresenceStatus2 {
    Available,
    Away,
    NA
}
