package app.settings

/** Whether the player's friends see when the player is online. */
enum class VisibilityOption {
    VISIBLE,
    HIDDEN,
}
