package app.social2

/** Who may see the player online: the player's contacts, or everyone in the social graph. */
enum class ContentRenderer {
    CONTACTS_STORE,
    SOCIAL_STORE,
}
