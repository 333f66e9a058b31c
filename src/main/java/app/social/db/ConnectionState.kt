package app.social.db

/** How the current player stands with another player; stored by ordinal, in the order SocialDbSummaryJob maps. */
enum class ConnectionState {
    NONE,
    SUGGESTED,
    OUTGOING_INVITE,
    INCOMING_INVITE,
    MUTUAL_INVITE,
    CONNECTED,
    BLOCKED,
}
