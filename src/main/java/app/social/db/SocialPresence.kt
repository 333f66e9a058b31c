package app.social.db

/** Relationship of a listed player to the current one, as a player sheet shows it. */
enum class SocialPresence {
    SUGGESTED_PLAYER,
    CONNECTABLE_PRIVATE_PROFILE,
    FRIEND_REQUEST_SENT,
    FRIEND_REQUEST_RECEIVED,
    FOLLOWER_REQUEST,
    BLOCKED_USER,
    FRIEND
}
