package app.social

import account.sync.AgentManager
import android.os.Handler
import android.os.Looper
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.room.Room
import app.drm.license.MslAgent
import app.graphql.types.FriendshipAlreadyExistsErrorType
import app.graphql.types.FriendshipSendInvitationSuccessType
import app.network.session.ConnectionStatus
import app.network.session.ListenerRegistry
import app.network.session.SessionSocket
import app.ngp.graphql.FriendshipSendInvitationSuccess
import app.ngp.graphql.NgpFriendshipSendInvitation
import app.ngp.graphql.OnNgpFriendshipSendInvitationError
import app.sheet.onSheetActionRequested
import app.sheet.onSheetActionRequestedAlt
import app.social.db.ConnectionState
import app.social.db.SocialAction
import app.social.db.SocialDbManager
import app.social.graphql.FriendshipRequest
import app.social.loading.SocialPlayerLoadingResult
import app.social2.SocialPlayer
import app.subscription.Payload
import app.subscription.SubscriptionUpdate
import app.subscription.Topic
import app.ui.events.ReportConfirmationDismissEvent
import app.ui.events.SocialsPlayerBottomSheetDismissEvent
import com.netflix.games.agents
import com.netflix.games.social.db.SocialDatabase
import com.netflix.games.startBehindConfigCheck
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SocialPushAndErrorsTest {
    private val agent = SocialAgent(RuntimeEnvironment.getApplication())
    private val dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SocialDatabase::class.java).build()
        // The store is SQLCipher's, whose native library Robolectric lacks: a plain Room database stands in.
        .also { SocialDbManager::class.java.getDeclaredField("database").apply { isAccessible = true }.set(agent.repository, it) }
        .socialPlayerDao()
    private val handler = SocialNrtsEventHandler().apply { socialService = agent.repository }

    // The payload's keys are hidden strings, read here in their hidden form: the body names the profile, the message id the
    // player, then the time of the update.
    private fun push(type: EchoType, player: String) = handler.handleEvent(type.topic, JSONObject()
        .put("1A111F060B1537091317151F280A", "guid-1").put("1E1C0C180B132E01", player).put("1B0009001A04032406", 42L)
        .let { Payload(it) }.let { SubscriptionUpdate("s-1", 1, it, Topic(type.topic, it)) })

    private fun await(want: Any?, read: suspend () -> Any?) = runBlocking {
        val end = System.currentTimeMillis() + 5_000
        while (read() != want && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(want, read())
    }

    private fun await(state: ConnectionState) = await(state) { dao.getEntry("guid-1", "p1")?.relationship }

    @Test
    fun pushedRelationshipAndPresenceChangesReachTheSocialDatabase() {
        runBlocking { agent.repository.addPlayers("guid-1", listOf(SocialPlayer("p1", "Pal", presence = ConnectionState.SUGGESTED),
            SocialPlayer("p2", "Kit", presence = ConnectionState.SUGGESTED))) }
        push(EchoType.AUTHORIZATION_TOKEN_FAILED, "p1")
        await(ConnectionState.SUGGESTED) // dropped while social is off
        handler.enabled = true
        push(EchoType.AUTHORIZATION_TOKEN_FAILED, "p1")
        await(ConnectionState.INCOMING_INVITE)
        push(EchoType.AUTHORIZATION_TOKEN_EXPIRED, "p1")
        await(ConnectionState.CONNECTED)
        push(EchoType.FRIEND_REQUEST_ACCEPTED, "p1")
        await(42L) { dao.getEntry("guid-1", "p1")?.presenceTimestamp }
        push(EchoType.FRIEND_REQUEST, "p2")
        await(ConnectionState.INCOMING_INVITE) { dao.getEntry("guid-1", "p2")?.relationship }
    }

    @Test
    fun thePushSessionsIdleTimerStopsWithItsConnectionAndAFailedConnectLeavesTheSessionFree() {
        val agents = startBehindConfigCheck().agents
        val session = SessionSocket(RuntimeEnvironment.getApplication(), Handler(Looper.getMainLooper()), "esn-1",
            agents.getAgent(UserAgent::class.java) as UserAgent, agents.getAgent(MslAgent::class.java) as MslAgent,
            (agents as AgentManager).activityCallbacks, ListenerRegistry())
        // The idle timer of a connection that is gone fires: there is nothing to send a heartbeat on, or to close.
        session.handler.post(session.timeoutRunnable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(ConnectionStatus.DISCONNECTED, session.connectionState.status)
        // The session cannot be fetched here (the message layer does not start): the connect fails, and the next may try.
        session.connect("test", false)
        await(ConnectionStatus.FAILED) { session.connectionState.status }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun dismissingASheetWithNothingLoadingReportsTheDismissal() {
        val events = mutableListOf<UiEvent>()
        val nothingLoading = mutableStateOf<ImmutableMap<SocialAction, SocialPlayerLoadingResult>?>(null)
        onSheetActionRequested(nothingLoading, { events += it }, MainScope(), SheetState(false, Density(1f)))
        onSheetActionRequestedAlt(nothingLoading, { events += it }, MainScope(), SheetState(false, Density(1f)))
        assertEquals(listOf(SocialsPlayerBottomSheetDismissEvent(true), ReportConfirmationDismissEvent(true)), events)
    }

    @Test
    fun answersAndUnreadyStatesMapToErrorCodes() {
        fun answer(type: String, id: String? = null, text: String? = null) = FriendshipRequest.parseResponse(
            NgpFriendshipSendInvitation(type, FriendshipSendInvitationSuccess(id), OnNgpFriendshipSendInvitationError(text)))
        val invited = FriendshipSendInvitationSuccessType.type.name
        assertEquals("p1", answer(invited, "p1").data!!.id)
        listOf(
            answer(invited) to -1,
            answer(FriendshipAlreadyExistsErrorType.type.name, text = "already") to -6102,
            answer("Other") to -6104,
            FriendshipRequest.parseResponse(null) to -1,
        ).forEach { (result, code) -> assertEquals(code, result.error!!.code) }
        assertEquals("already", answer(FriendshipAlreadyExistsErrorType.type.name, text = "already").error!!.message)
        // Social off: nothing reaches the request layer.
        assertEquals(-9, runBlocking { agent.runWithData<Unit> { error("ran") } }.error!!.code)
    }
}
