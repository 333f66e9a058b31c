package app.social

/**
 * Social push events. An event matches the first entry whose topic it contains, so an entry whose
 * topic contains another's comes first; label is the topic subscribed to.
 */
enum class EchoType(val topic: String) {
    AUTHORIZATION_TOKEN_FAILED("socialAuthorizationTokenFailed"),
    AUTHORIZATION_TOKEN_EXPIRED("socialAuthorizationTokenExpired"),
    AUTHORIZATION_TOKEN("socialAuthorizationToken"),
    REFRESH("socialRefresh"),
    MUTED_CONNECTION("socialMutedConnection"),
    FRIEND_REQUEST_ACCEPTED("socialFriendRequestAccepted"),
    FRIEND_REQUEST("socialFriendRequest"),
    BLOCKED_CONNECTION("socialBlockedConnection");

    val label: String get() = topic
}
