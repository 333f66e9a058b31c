package identity.autohandle

import account.sync.SyncAgent
import app.backend.GameSessionAgent
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleEnd
import com.netflix.games.agents
import com.netflix.games.startBehindConfigCheck
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PrefsStore
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoHandleAgentImplTest {
    @Test
    fun aPrefetchedHandleIsServedOnceAndKeptUntilAHandleIsSaved() = runBlocking {
        val agents = startBehindConfigCheck().agents
        val sync = agents.getAgent(SyncAgent::class.java) as SyncAgent
        val (handles, context) = sync.cacheStore to sync.clientContext.d()
        // The start is shared by the tests, so the handles other tests served are cleared.
        AutoHandleStorage(context, agents.getAgent(GameSessionAgent::class.java) as GameSessionAgent).clearServedHandles()
        // What the start's sync task does once the user agent is ready (nobody is signed in, so nothing is prefetched).
        withTimeout(5000) {
            handles.initialize(agents.getAgent(UserAgent::class.java) as UserAgent, agents.getAgent(GameSessionAgent::class.java) as GameSessionAgent)
        }
        PrefsStore.put(context, "firstAutoHandle", null)
        PrefsStore.put(context, "secondAutoHandle", "Player#2")

        val served = withTimeout(5000) { handles.usePrefetchedSuggestedHandle() }
        assertEquals(FetchAchievementContinuation.Ok to "Player#2", served.status to served.handle)
        assertNull(PrefsStore.get(context, "secondAutoHandle", null))
        assertEquals(listOf("Player#2"), AutoHandleStorage(context, handles.gameSession as GameSessionAgent).servedHandles)

        handles.onSetHandleResult(SetHandleRequest.Result(FetchAchievementContinuation.Error, null, "taken"))
        assertEquals(listOf("Player#2"), AutoHandleStorage(context, handles.gameSession as GameSessionAgent).servedHandles)
        handles.onSetHandleResult(SetHandleRequest.Result(FetchAchievementContinuation.Ok, null))
        assertEquals(listOf("Player#2"), (Logger.events.last { it is SavePlayerHandleEnd } as SavePlayerHandleEnd).servedHandles!!.toList())
        assertEquals(emptyList<String>(), AutoHandleStorage(context, handles.gameSession as GameSessionAgent).servedHandles)
    }
}
