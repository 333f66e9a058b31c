package app.social.db

/** How the current player stands with another player. */
enum class ConnectionState {
    NONE,
    CONNECTED,
    BLOCKED,
    INCOMING_INVITE,
    OUTGOING_INVITE,
    MUTUAL_INVITE,
    SUGGESTED,
}
