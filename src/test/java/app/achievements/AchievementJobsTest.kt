package app.achievements

import account.sync.SyncAgent
import achievements.data.AchievementAccessors
import achievements.data.EntryStatus
import androidx.room.Room
import app.ngp.graphql.UnlockAchievementsMutation
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixGames
import com.netflix.games.agents
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.games.startBehindConfigCheck
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.ProfileData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The achievements jobs from the start. The platform's server is not here: each GraphQL operation is
 * handed to [RequestLayer], which answers from a server reply parsed by the operation itself, or fails
 * as an unreachable network.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementJobsTest {
    class RequestLayer(val answers: MutableMap<String, String>) : GraphQLRepository {
        val sent = mutableListOf<Operation<*>>()

        override suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D> {
            sent.add(operation)
            return operation.parseJsonResponse(answers[operation.name()] ?: throw ApolloNetworkException("no server here"))
        }

        override suspend fun <D : Query.Data> fetchForProfile(query: Query<D>, profileGuid: String?, requestUuid: String?) = execute(query)
    }

    private fun item(id: String, unlocked: Boolean, order: Int) = """{"achievement":{"id":"$id","source":{"info":{"type":"ACHIEVEMENT",
        "flagRef":{"value":$unlocked}}},"details":{"detail":{"title":"T-$id","description":"D-$id","maxPoints":$order}}}}"""

    private val list = """{"data":{"ngpAchievements":[${item("a1", false, 1)},${item("a2", true, 2)}]}}"""
    private val unlocked = """{"data":{"ngpAchievementUnlock":[{"__typename":"NGPAchievement_UnlockSuccess",
        "achievementName":"a1","idempotentKey":"k","unlockedAt":"2026-01-01T00:00:00Z"}]}}"""

    private lateinit var games: NetflixGames
    private lateinit var sync: AchievementSync

    /** Starts the SDK with [profile] signed in; the achievements' requests go to [layer]. */
    private fun start(profile: String, layer: RequestLayer): RequestLayer {
        games = startBehindConfigCheck()
        val agents = games.agents
        (agents.getAgent(UserAgent::class.java) as UserAgentImpl).userProfileManager.currentProfile = UserProfileImpl(ProfileData(profile))
        sync = (agents.getAgent(SyncAgent::class.java) as SyncAgent).settingsStore
        // SQLCipher's native library does not load on the test JVM: the store gets a plain Room database.
        sync.repository.database = sync.repository.database ?: Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AchievementDatabase::class.java).build()
        sync.graphQl.repository = layer
        return layer
    }

    private fun <T> await(call: (com.netflix.games.Callback<T>) -> Unit): T = runBlocking {
        val result = CompletableDeferred<T>()
        call { result.complete(it) }
        withTimeout(20_000) { result.await() }
    }

    @Test
    fun listingStoresTheServersListAndReturnsIt() {
        start("p-list", RequestLayer(mutableMapOf("Achievements" to list)))
        val result = await<Achievements> { games.achievementApi.getAchievements(it) }
        assertEquals(AchievementStatus2.SUCCESS, result.status)
        assertEquals(listOf(Achievement("a1", true), Achievement("a2", false)), result.achievements)
        assertEquals(listOf("T-a1", "T-a2"), runBlocking { sync.repository.loadEntries("p-list").map { it.c } })
    }

    @Test
    fun profileSyncDeletesTheStoredRowsOfAProfileGoneFromTheAccount() {
        start("p-gone", RequestLayer(mutableMapOf("Achievements" to list)))
        await<Achievements> { games.achievementApi.getAchievements(it) }
        val user = games.agents.getAgent(UserAgent::class.java) as UserAgentImpl
        user.userProfileManager.profiles = mutableListOf(UserProfileImpl(ProfileData("p-kept")))
        runBlocking { sync.syncProfiles(user) }
        assertEquals(emptyList<Any>(), runBlocking { sync.repository.loadEntries("p-gone") })
    }

    @Test
    fun unlockWithoutAnAnswerIsStoredAndQueuedForSync() {
        // The unlock is handed to the request layer, which cannot reach the server.
        val layer = start("p-unlock", RequestLayer(mutableMapOf("Achievements" to list)))
        val result = await<AchievementResult> { games.achievementApi.unlockAchievement("a1", it) }
        assertEquals(AchievementStatus2.RETRY, result.source)
        assertEquals(listOf("a1"), (layer.sent.last() as UnlockAchievementsMutation).input.map { it.achievementName })
        val pending = runBlocking { sync.repository.loadPending("p-unlock") }
        assertEquals(listOf("a1" to AchievementAccessors.UNLOCKED), pending.map { it.achievementId to it.state })
    }

    @Test
    fun syncKeepsAWaitingUnlockOverTheServersListAndSendsIt() {
        val layer = start("p-sync", RequestLayer(mutableMapOf("Achievements" to list)))
        val store = sync.repository
        runBlocking {
            app.achievements2.AchievementRepository.refresh("p-sync", RuntimeEnvironment.getApplication(), store, sync.graphQl)
            store.saveAchievement("p-sync", "a1")
            layer.answers["unlockAchievements"] = unlocked
            app.achievements2.AchievementSync.syncAchievements("p-sync", RuntimeEnvironment.getApplication(), store, sync.graphQl, sync.reporter)
            val a1 = store.loadEntries("p-sync", listOf("a1")).single()
            assertEquals(AchievementAccessors.UNLOCKED to EntryStatus.SYNCED, a1.state to a1.status)
            assertEquals(emptyList<Any>(), store.loadPending("p-sync"))
        }
    }
}
