package relationship

/** Relationship of a player to the current one, as the relationship menu shows it. */
enum class SocialPresence {
    FriendToUser,
    UserToFriend,
    Friends,
    PendingFriendToUser,
    PendingUserToFriend,
    Blocked,
    Unblocked
}
