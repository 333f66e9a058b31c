package app.social.db

/** Social evidence linking a player to the current one; stored in social_evidences. */
enum class AccountRelation {
    NONE,
    SAME_ACCOUNT
}
