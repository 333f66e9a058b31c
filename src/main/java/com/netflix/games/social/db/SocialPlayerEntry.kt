package com.netflix.games.social.db

import app.social.db.AccountRelation
import app.social.db.ConnectionState
import app.social.graphql.SocialPlayerServerEntry
import com.netflix.games.social.PresenceStatus
import socialdb.NotificationState

/** One row of social_player_table: a player as seen by the local profile profileGuid. */
data class SocialPlayerEntry(
    val profileGuid: String,
    val ucid: String,
    val handle: String?,
    val avatarUrl: String?,
    val relationship: ConnectionState,
    val notificationState: NotificationState?,
    val presence: PresenceStatus?,
    val presenceTimestamp: Long?,
    val presenceAppTitle: String?,
    val presenceAppId: Int?,
    val socialEvidences: List<AccountRelation>
) {
    // The names the summary job reads.
    val playerId: String get() = ucid
    val connectionState: ConnectionState get() = relationship
    val profileId: String get() = profileGuid

    companion object {
        /** The server's view replaces the stored one; only the notification state is resolved locally. */
        fun build(
            newEntry: SocialPlayerServerEntry,
            existingEntry: SocialPlayerEntry?,
            notificationState: NotificationState
        ): SocialPlayerEntry = SocialPlayerEntry(
            profileGuid = newEntry.profileGuid,
            ucid = newEntry.ucid,
            handle = newEntry.handle ?: existingEntry?.handle,
            avatarUrl = newEntry.avatarUrl ?: existingEntry?.avatarUrl,
            relationship = newEntry.socialRelationship,
            notificationState = notificationState,
            presence = newEntry.presence,
            presenceTimestamp = newEntry.presenceLatestTimestamp,
            presenceAppTitle = newEntry.presenceAppTitle,
            presenceAppId = newEntry.presenceAppId,
            socialEvidences = newEntry.socialEvidences
        )
    }
}
