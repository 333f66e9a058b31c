package app.social.db

/** An action the player can take on another player; keys the actions' loading states. */
enum class SocialAction {
    INVITE,
    ACCEPT_INVITE,
    DECLINE_INVITE,
    REMOVE_FRIEND,
    BLOCK,
    UNBLOCK,
    REPORT
}
