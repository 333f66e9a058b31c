package identity.handles

import account.sync.SyncAgent
import app.backend.GameSessionAgent
import app.ngp.graphql.Handle
import app.ngp.graphql.NgpPlayerSuggestHandle
import app.ngp.graphql.OnUpiSetHandleSuccess
import app.ngp.graphql.SuggestHandleThrottledError
import app.ngp.graphql.SuggestedHandle
import app.ngp.graphql.UpiHandleValidationError
import app.ngp.graphql.UpiSetHandle
import app.ngp.graphql.UpiSetHandleData
import app.ngp.graphql.UpiSuggestHandleData
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.netflix.games.agents
import com.netflix.games.startBehindConfigCheck
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PrefsStore
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import identity.autohandle.AutoHandleAgentImpl
import identity.autohandle.FetchAchievementContinuation
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Suggesting and saving a handle are the server's: its parsed answer is fed to the project's requests. */
@RunWith(RobolectricTestRunner::class)
class HandleRequestsTest {
    /** A signed-in user agent whose request layer answers every operation with [data]. */
    private fun userAnswering(data: Operation.Data) = userAnswering { data }

    private fun userAnswering(answer: () -> Operation.Data): UserAgent {
        val repository = object : GraphQLRepository {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D> =
                ApolloResponse.Builder(operation, UUID.randomUUID(), answer() as D).build()

            override suspend fun <D : Query.Data> fetchForProfile(query: Query<D>, profileGuid: String?, requestUuid: String?) =
                execute(query)
        }
        return Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            when (method.name) {
                "getGraphQLRepository" -> repository
                "isUserLoggedIn" -> true
                else -> null
            }
        } as UserAgent
    }

    @Test
    fun aSuggestionOrAThrottleIsMappedAndARefusedHandleNamesTheRuleItBroke() = runBlocking {
        val suggested = AutoHandleRequest(userAnswering(UpiSuggestHandleData(NgpPlayerSuggestHandle(
            "NGPPlayer_SuggestedHandle", SuggestedHandle("Ann#12", 0), null, null))), false, "r-1").execute()
        assertEquals(FetchAchievementContinuation.Ok to "Ann#12", suggested.status to suggested.handle)
        val throttled = AutoHandleRequest(userAnswering(UpiSuggestHandleData(NgpPlayerSuggestHandle(
            "NGPPlayer_SuggestHandleThottledError", null, null, SuggestHandleThrottledError("slow down")))), true, "r-2").execute()
        assertEquals(FetchAchievementContinuation.Error to "slow down", throttled.status to throttled.errorMessage)

        val saved = SetHandleRequest(userAnswering(UpiSetHandleData(UpiSetHandle("UPISetHandleSuccess",
            OnUpiSetHandleSuccess(Handle("Handle", "Ann#12")), null, null, null))), "Ann#12").execute()
        assertEquals(FetchAchievementContinuation.Ok to "Ann#12", saved.status to saved.handle?.fullHandle)
        val refused = SetHandleRequest(userAnswering(UpiSetHandleData(UpiSetHandle("UPIHandleValidationError",
            null, UpiHandleValidationError("UPIHandleValidationError", null), null, null))), "a").execute()
        assertEquals(FetchAchievementContinuation.Error to "UPIHandleValidationError", refused.status to refused.error)
    }

    @Test
    fun onSignInTwoHandlesArePrefetchedAndServedInTurn() = runBlocking {
        val agents = startBehindConfigCheck().agents
        val context = (agents.getAgent(SyncAgent::class.java) as SyncAgent).clientContext.d()
        val slots = listOf("firstAutoHandle", "secondAutoHandle")
        slots.forEach { PrefsStore.put(context, it, null) }
        val asked = AtomicInteger()
        val user = userAnswering {
            UpiSuggestHandleData(NgpPlayerSuggestHandle("NGPPlayer_SuggestedHandle", SuggestedHandle("Ann#${asked.incrementAndGet()}", 0), null, null))
        }
        val handles = AutoHandleAgentImpl(context)
        withTimeout(5000) {
            handles.initialize(user, agents.getAgent(GameSessionAgent::class.java) as GameSessionAgent)
            while (PrefsStore.get(context, slots[1], null) == null) delay(20)
        }
        assertEquals(listOf("Ann#1", "Ann#2"), slots.map { PrefsStore.get(context, it, null) })
        assertEquals(2, asked.get())
        // Each handle is served once; a slot served while the prefetch is still running may be filled again.
        val served = List(3) { handles.usePrefetchedSuggestedHandle().handle }
        assertEquals(listOf("Ann#1", "Ann#2", "Ann#3"), served.sortedBy { it })
        assertEquals(listOf(null, null), slots.map { PrefsStore.get(context, it, null) })
    }
}
