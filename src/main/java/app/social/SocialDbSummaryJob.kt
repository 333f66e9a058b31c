/*
 * Builds a snapshot of one player's social database entries and sends it as a SummarizeSocialDB
 * event. summarize() suspends while it queries owner.repository and maps each entry to a
 * SocialDbRecord with owner.store as receiver. It then attaches the current game-play session id,
 * logs the event through Logger and finally passes the entries to repository.logEntriesForProfile.
 */
package app.social

import app.social.SocialAgent as SocialManager
import app.presence.toPresenceStatus
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SummarizeSocialDB
import com.netflix.cl.model.game.FriendshipStatus
import com.netflix.cl.model.game.SocialDbRecord
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.unity3d.player.UnityPlayerActivity
import kotlin.NoWhenBranchMatchedException

class SocialDbSummaryJob(
    private val owner: SocialManager,
    private val playerId: String) {

    suspend fun summarize() {
        val profileEntries = owner.repository.queryProfileEntries(playerId)
        // Mapping runs with owner.store as receiver, so members and extensions of the store are in
        // scope.
        val socialRecords = with(owner.store) {
            profileEntries.map { entry ->
                SocialDbRecord(
                    entry.playerId,
                    // Connection state mapped by its declaration order
                    when (entry.connectionState.ordinal) {
                        // For example, a state with ordinal 4 is reported as inviteReceived. An
                        // ordinal above 6 throws, which aborts the summary before any event is
                        // logged. Reordering or adding ConnectionState constants changes this
                        // result without a compile error.
                        0, 1 -> FriendshipStatus.notConnected
                        2 -> FriendshipStatus.inviteSent
                        3, 4 -> FriendshipStatus.inviteReceived
                        5 -> FriendshipStatus.connected
                        6 -> FriendshipStatus.blocked
                        else -> throw NoWhenBranchMatchedException()
                    },
                    entry.handle,
                    entry.presence.toPresenceStatus(),
                    entry.profileId)
            }.toTypedArray()
        }
        val gamePlaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
        val event = SummarizeSocialDB(socialRecords, gamePlaySessionId)
        Logger.logEvent(event)
        // Reached only after the event has been logged, so a failed mapping skips this step too.
        owner.repository.logEntriesForProfile(playerId, UnityPlayerActivity.adjustValue("021F0A3201020E041E2A12"))
    }
}
