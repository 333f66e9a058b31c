/*
 * Merges remote sync results and local updates into stored social player entries, reports
 * relationship and presence changes to a SocialEventHandler, and turns stored notification states
 * into NotificationItem lists. Every write goes through upsertEntry, which reads the stored row
 * first so that dispatchChanges can compare the old and new versions. Sync paths build each entry
 * with buildEntry, which resolves notification state from the stored row and from whether the
 * table held any players before the sync. The read and observe functions keep only entries whose
 * notification state maps to an InviteType, and the flow variants apply the same mapping to each
 * emission of the DAO flows.
 */
package com.netflix.games.social.db

import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import app.social.db.ConnectionState
import socialdb.NotificationState
import app.social.db.SocialPlayerDao
import app.social.db.toPlayerInfo
import app.social.graphql.SocialPlayerServerEntry as RemoteSocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import social.notification.InviteType
import social.notification.NotificationItem
import app.social2.SocialPlayer

suspend fun SocialPlayerDao.upsertEntry(
    entry: SocialPlayerEntry,
    handler: SocialEventHandler
) {
    // This read must come before insert; after the insert, dispatchChanges would compare the entry
    // with itself and fire nothing.
    val existingEntry = getEntry(entry.profileGuid, entry.ucid)

    insert(entry)
    dispatchChanges(existingEntry, entry, handler)
}

internal suspend fun SocialPlayerDao.syncPlayers(
    entries: List<RemoteSocialPlayer>,
    handler: SocialEventHandler
) {
    // This is computed once, before any write, so every entry in a first sync is resolved as part
    // of an all-new batch.
    val isAllNewPlayers = !existsPlayers()
    // All lookups finish before applyEntries writes anything. If two entries share a profileGuid
    // and ucid, both are built from the same stored row and the later one wins.
    val toApply = entries.map { newEntry ->
        val existingEntry = getEntry(newEntry.profileGuid, newEntry.ucid)

        buildEntry(newEntry, existingEntry, isAllNewPlayers)
    }
    applyEntries(toApply, handler)
}

internal suspend fun SocialPlayerDao.syncPlayer(
    entry: RemoteSocialPlayer,
    handler: SocialEventHandler
) {
    val isAllNewPlayers = !existsPlayers()
    val existingEntry = getEntry(entry.profileGuid, entry.ucid)
    val toApply = buildEntry(entry, existingEntry, isAllNewPlayers)

    upsertEntry(toApply, handler)
}

private fun buildEntry(
    newEntry: RemoteSocialPlayer,
    existingEntry: SocialPlayerEntry?,
    isAllNewPlayers: Boolean
): SocialPlayerEntry {
    // When no row exists, both current states default to NONE, so a player seen for the first time
    // resolves as a transition from NONE.
    val notificationState = NotificationState.resolve(
        currentNotificationState = existingEntry?.notificationState
            ?: NotificationState.NONE,
        currentConnectionState = existingEntry?.relationship
            ?: ConnectionState.NONE,
        newConnectionState = newEntry.socialRelationship,
        isAllNewPlayers
    )
    return SocialPlayerEntry.build(newEntry, existingEntry, notificationState)
}

suspend fun SocialPlayerDao.applyEntries(
    entries: List<SocialPlayerEntry>,
    handler: SocialEventHandler
) {
    entries .forEach { entry ->
        upsertEntry(entry, handler)
    }
}

/**
 * isInitialSync defaults to false, and updateRelationship, the caller shown here, never passes it.
 */
private fun SocialPlayerEntry.applyNewConnection(
    newConnectionState: ConnectionState,
    isInitialSync: Boolean = false
): SocialPlayerEntry {

    // Only incoming invites, new connections and blocks change the stored relationship
    val updatedState = when (newConnectionState) {
        ConnectionState.BLOCKED -> {
            ConnectionState.BLOCKED
        }

        // Example: a stored OUTGOING_INVITE followed by an incoming invite becomes MUTUAL_INVITE,
        // while a stored CONNECTED or BLOCKED row keeps its relationship.
        ConnectionState.INCOMING_INVITE -> when (relationship) {
            ConnectionState.OUTGOING_INVITE -> ConnectionState.MUTUAL_INVITE
            ConnectionState.CONNECTED,
            ConnectionState.BLOCKED,
            -> relationship

            else -> newConnectionState
        }

        // An incoming CONNECTED does not lift a block.
        ConnectionState.CONNECTED ->
            if (relationship == ConnectionState.BLOCKED) relationship else newConnectionState

        else -> relationship
    }

    // The notification state is resolved from the old relationship and the raw newConnectionState,
    // not from updatedState. So a blocked player who sends an incoming invite still passes
    // INCOMING_INVITE to resolve.
    val newNotificationState = NotificationState.resolve(
        notificationState,
        this.relationship,
        newConnectionState,
        isInitialSync
    )

    return copy(
        relationship = updatedState,
        notificationState = newNotificationState
    )
}

suspend fun SocialPlayerDao.updatePlayerEntry(
    profileGuid: String,
    ucid: String,
    presence: PresenceStatus?,
    presenceTimestamp: Long?,
    presenceAppTitle: String?,
    presenceAppId: Int?,
    handler: SocialEventHandler
): SocialPlayerEntry? {
    // Presence updates apply only to rows that already exist; a null return means nothing was
    // written and no callbacks fired.
    val existingEntry = getEntry(profileGuid, ucid) ?: return null

    // presence is overwritten even when it is null, but each of the other three fields keeps its
    // stored value when its argument is null.
    val updatedEntry = existingEntry.copy(
        presence = presence,
        presenceTimestamp = presenceTimestamp ?: existingEntry.presenceTimestamp,
        presenceAppTitle = presenceAppTitle ?: existingEntry.presenceAppTitle,
        presenceAppId = presenceAppId ?: existingEntry.presenceAppId
    )
    upsertEntry(updatedEntry, handler)
    return updatedEntry
}

suspend fun SocialPlayerDao.updateRelationship(
    profileGuid: String,
    ucid: String,
    newConnectionState: ConnectionState,
    handler: SocialEventHandler
): SocialPlayerEntry? {
    val existingEntry = getEntry(profileGuid, ucid) ?: return null

    val updatedEntry = existingEntry.applyNewConnection(newConnectionState)
    upsertEntry(updatedEntry, handler)
    return updatedEntry
}

private fun SocialPlayerDao.dispatchChanges(
    existingEntry: SocialPlayerEntry?,
    updatedEntry: SocialPlayerEntry,
    handler: SocialEventHandler
) {
    // A null existingEntry counts as not connected, so a fresh row inserted as CONNECTED fires
    // onFriendAdded.
    if (existingEntry?.relationship != ConnectionState.CONNECTED &&
        updatedEntry.relationship == ConnectionState.CONNECTED
    ) {
        handler.onFriendAdded(
            Profile(
                updatedEntry.ucid,
                updatedEntry.handle
            )
        )
    } else if (existingEntry?.relationship == ConnectionState.CONNECTED &&
        updatedEntry.relationship != ConnectionState.CONNECTED
    ) {
        handler.onFriendRemoved(
            Profile(
                existingEntry.ucid,
                existingEntry.handle
            )
        )
    }

    // Presence callbacks fire only for rows that already existed; a first insert never reports
    // presence.
    if (existingEntry != null && existingEntry.presence != updatedEntry.presence) {
        handler.onPresenceUpdated(
            PresenceInfo(
                updatedEntry.ucid,
                updatedEntry.presence
            )
        )
    }
}

suspend fun SocialPlayerDao.getNotifications(localProfileGuid: String): List<NotificationItem> {
    val entries = getNotificationsInternal(localProfileGuid)
    return entries.toNotifications(this)
}

internal suspend fun SocialPlayerDao.applyNotifications(
    localProfileGuid: String,
    notifications: List<NotificationItem>,
    handler: SocialEventHandler
) {
    for (notification in notifications) {
        // The notification's player id is used as the ucid key.
        val existingEntry = getEntry(localProfileGuid, notification.player.id)

        // Notifications for players with no stored row are skipped without any write.
        if (existingEntry != null) {
            val newNotificationsState = when (notification.type) {
                InviteType.INCOMING_INVITE -> {
                    // A pending accepted-invite notification is kept, so an incoming invite does
                    // not replace it.
                    if (existingEntry.notificationState ==
                        NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
                    ) {
                        existingEntry.notificationState
                    } else {
                        NotificationState.NOTIFIED_ON_INCOMING_INVITE
                    }
                }

                InviteType.OUTGOING_INVITE_ACCEPTED -> {
                    NotificationState.NOTIFIED_ON_CONNECTION
                }
            }
            val updatedEntry = existingEntry.copy(
                notificationState = newNotificationsState
            )
            // Only notificationState differs from the stored row, so dispatchChanges finds no
            // relationship or presence change and calls no handler method.
            upsertEntry(updatedEntry, handler)
        }
    }
}

/**
 * Each emission from the DAO flow is filtered and mapped again with toNotifications.
 */
fun SocialPlayerDao.observeNotifications(profileGuid: String): Flow<List<NotificationItem>> =
    getNotificationsInternalFlow(profileGuid).map { entries ->
        entries.toNotifications(this)
    }

private fun List<SocialPlayerEntry>.toNotifications(db: SocialPlayerDao): List<NotificationItem> {
    return mapNotNull { entry ->
        val type: InviteType? = when (entry.notificationState) {
            NotificationState.NOTIFY_ON_INCOMING_INVITE -> InviteType.INCOMING_INVITE
            NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED ->
                InviteType.OUTGOING_INVITE_ACCEPTED

            else -> null
        }

        val playerInfo = entry.toPlayerInfo()
        type?.let { NotificationItem(playerInfo, it) }
    }
}

fun SocialPlayerDao.observePlayer(
    profileGuid: String,
    entryUcid: String
): Flow<SocialPlayer?> = getEntryFlow(profileGuid, entryUcid).map { it?.toPlayerInfo() }

/**
 * The DAO flow filters entries by the single ConnectionState passed in, and each emitted list is
 * converted to SocialPlayer objects.
 */
internal fun SocialPlayerDao.observePlayersByRelationship(
    profileGuid: String,
    relationshipStates: ConnectionState
): Flow<List<SocialPlayer>> =
    getEntriesFlow(profileGuid, relationshipStates).map { entries ->
        entries.map { it.toPlayerInfo() }
    }
