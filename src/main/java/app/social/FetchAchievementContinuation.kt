package app.social

/** The syncs that a subscription event asks for when no social database is at hand. */
interface FetchAchievementContinuation {
    fun requestBlockedSync()

    fun requestConnectedSync()

    fun requestIncomingInvitesSync()
}
