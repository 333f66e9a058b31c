package com.netflix.games.social.db

import androidx.room.Room
import app.social.db.ConnectionState
import app.social.graphql.SocialPlayerServerEntry
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import social.notification.InviteType
import socialdb.NotificationState

@RunWith(RobolectricTestRunner::class)
class SocialPlayerQueriesTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SocialDatabase::class.java).build()
    private val dao = db.socialPlayerDao()
    private val events = mutableListOf<String>()
    private val handler = object : SocialEventHandler {
        override fun onFriendAdded(profile: Profile) { events += "added ${profile.playerId}" }
        override fun onFriendRemoved(profile: Profile) { events += "removed ${profile.playerId}" }
        override fun onPresenceUpdated(info: PresenceInfo) { events += "presence ${info.playerId} ${info.status}" }
    }

    @After
    fun close() = db.close()

    private fun server(ucid: String, state: ConnectionState) = SocialPlayerServerEntry("me", ucid, state, handle = "h-$ucid")

    @Test
    fun initialSyncIsSilentAndLaterInviteNotifies() = runBlocking {
        dao.syncPlayers(listOf(server("a", ConnectionState.INCOMING_INVITE), server("b", ConnectionState.CONNECTED)), handler)
        assertEquals(NotificationState.NOTIFIED_ON_INCOMING_INVITE, dao.getEntry("me", "a")!!.notificationState)
        assertEquals(emptyList<Any>(), dao.getNotifications("me"))
        assertEquals(listOf("added b"), events)

        dao.syncPlayer(server("c", ConnectionState.INCOMING_INVITE), handler)
        val notes = dao.getNotifications("me")
        assertEquals(listOf("c" to InviteType.INCOMING_INVITE), notes.map { it.player.id to it.type })
        dao.applyNotifications("me", notes, handler)
        assertEquals(NotificationState.NOTIFIED_ON_INCOMING_INVITE, dao.getEntry("me", "c")!!.notificationState)
        assertEquals(emptyList<Any>(), dao.getNotifications("me"))
    }

    @Test
    fun relationshipChangesKeepBlocksAndMergeInvites() = runBlocking {
        dao.syncPlayers(listOf(server("a", ConnectionState.OUTGOING_INVITE), server("b", ConnectionState.CONNECTED)), handler)
        events.clear()

        assertEquals(ConnectionState.MUTUAL_INVITE, dao.updateRelationship("me", "a", ConnectionState.INCOMING_INVITE, handler)!!.relationship)
        val accepted = dao.updateRelationship("me", "a", ConnectionState.CONNECTED, handler)!!
        assertEquals(ConnectionState.CONNECTED, accepted.relationship)
        assertEquals(NotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED, accepted.notificationState)

        assertEquals(ConnectionState.BLOCKED, dao.updateRelationship("me", "b", ConnectionState.BLOCKED, handler)!!.relationship)
        assertEquals(ConnectionState.BLOCKED, dao.updateRelationship("me", "b", ConnectionState.CONNECTED, handler)!!.relationship)
        assertEquals(ConnectionState.BLOCKED, dao.updateRelationship("me", "b", ConnectionState.INCOMING_INVITE, handler)!!.relationship)
        assertNull(dao.updateRelationship("me", "nobody", ConnectionState.CONNECTED, handler))
        assertEquals(listOf("added a", "removed b"), events)
    }

    @Test
    fun presenceUpdatesOnlyStoredPlayersAndKeepsOldDetails() = runBlocking {
        dao.syncPlayer(SocialPlayerServerEntry("me", "a", ConnectionState.CONNECTED, presenceAppTitle = "Game", presenceLatestTimestamp = 5), handler)
        events.clear()

        val updated = dao.updatePlayerEntry("me", "a", PresenceStatus.ONLINE, null, null, null, handler)!!
        assertEquals(5L, updated.presenceTimestamp)
        assertEquals("Game", dao.getEntry("me", "a")!!.presenceAppTitle)
        assertNull(dao.updatePlayerEntry("me", "x", PresenceStatus.ONLINE, 1, null, null, handler))
        assertEquals(listOf("presence a ONLINE"), events)
        assertEquals(listOf("a"), dao.observePlayersByRelationship("me", ConnectionState.CONNECTED).first().map { it.id })
    }
}
