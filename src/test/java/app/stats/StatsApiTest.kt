package app.stats

import app.graphql.fragment.AggregatedStatOutcome
import app.graphql.types.AggregatedStatType
import app.graphql.types.ArchivedStatType
import app.graphql.types.RestrictedStatType
import app.graphql.types.StatNotFoundType
import app.graphql.types.SubmitStatValueAsIntInput
import app.graphql.types.SubmittedStatType
import app.leaderboard.AnsweringRepository
import app.ngp.graphql.AggregatedStatQuery
import app.ngp.graphql.NgpStatAggregatedStatValue
import app.ngp.graphql.StatData
import app.ngp.graphql.StatSubmitData
import app.ngp.graphql.StatValueSubmission
import app.ngp.graphql.SubmitStatsBatchMutation
import app.stats2.SubmitStatsBatchRequest
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import android.os.Looper
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.games.startBehindConfigCheck
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stats API from the start: queued stats go out in a batch and stats are read, at the project's request layer. */
@RunWith(RobolectricTestRunner::class)
class StatsApiTest {
    private fun outcome(name: String, value: Long) = AggregatedStatOutcome(AggregatedStatOutcome.Result(name, value))

    /** The start's stats manager, its user signed in as [profileGuid] over [repository]. */
    private fun start(repository: AnsweringRepository, profileGuid: String): StatsManager {
        val manager = (startBehindConfigCheck().statsApi as StatsApiImpl).manager
        manager.userAgent = repository.userAgent(profileGuid)
        return manager
    }

    /** The stats executor runs one job at a time: a job launched after the others ends after them. */
    private fun drain(manager: StatsManager) = runBlocking { withTimeout(10_000) { manager.scope.launch { }.join() } }

    /** Queues [stats] for [profileGuid], submits them through the start's stats API and waits for the run to end. */
    private fun submit(repository: AnsweringRepository, profileGuid: String, vararg stats: Stat): StatsManager {
        val manager = start(repository, profileGuid)
        stats.forEach { StatsManager.writeStatToDb(manager, it) }
        NetflixGames.getInstance().statsApi.submitStats(profileGuid)
        drain(manager)
        return manager
    }

    @Test
    fun aQueuedStatIsSentInABatchAndDroppedOnceSubmitted() {
        val repository = AnsweringRepository { StatSubmitData(listOf(StatValueSubmission(SubmittedStatType.type.name, outcome("kills", 12)))) }
        val kills = StatsConverter.toStat(StatRecord("kills", 5), "p1")
        val manager = submit(repository, "p1", kills)
        assertEquals(listOf(SubmitStatValueAsIntInput("kills", 5, kills.a)), (repository.asked.single() as SubmitStatsBatchMutation).statsArray)
        assertEquals(emptyList<Stat>(), manager.database.pendingStats("p1"))
    }

    @Test
    fun aFailedBatchIsRetriedWhenUnavailableKeptWhenOfflineAndDroppedOtherwise() {
        val unavailable = AnsweringRepository(listOf(Error("busy", null, null, mapOf("errorType" to "UNAVAILABLE"), null))) { null }
        val retried = submit(unavailable, "p2", StatsConverter.toStat(StatRecord("kills", 1), "p2")).database.pendingStats("p2").single()
        assertTrue(retried.f == 1 && retried.g != 0L)

        val offline = StatsConverter.toStat(StatRecord("kills", 2), "p3")
        assertEquals(listOf(offline), submit(AnsweringRepository { throw ApolloNetworkException("offline") }, "p3", offline).database.pendingStats("p3"))

        val failed = submit(AnsweringRepository { throw ApolloException("bad request") }, "p4", StatsConverter.toStat(StatRecord("kills", 3), "p4"))
        assertEquals(emptyList<Stat>(), failed.database.pendingStats("p4"))
    }

    @Test
    fun eachProfileSendsOnlyItsOwnStatsAndALoginDropsThoseOfProfilesNotOnTheAccount() {
        val offline = AnsweringRepository { throw ApolloNetworkException("offline") }
        val mine = StatsConverter.toStat(StatRecord("kills", 1), "p5")
        val manager = submit(offline, "p5", mine, StatsConverter.toStat(StatRecord("kills", 2), "p6"))
        assertEquals(listOf(SubmitStatValueAsIntInput("kills", 1, mine.a)), (offline.asked.single() as SubmitStatsBatchMutation).statsArray)
        StatsInitListener(manager).onInitialized(offline.userAgent("p5", listOf("p5")))
        manager.userStatusListener!!.b()
        drain(manager)
        assertEquals(listOf(listOf(mine), emptyList()), listOf("p5", "p6").map { manager.database.pendingStats(it) })
    }

    @Test
    fun batchResultsPairWithTheirStatsInOrderAndAShortAnswerFailsThemAll() {
        val stats = listOf("a", "b", "c").map { StatsConverter.toStat(StatRecord(it, 1), "p1") }
        val answer = listOf(
            StatValueSubmission(SubmittedStatType.type.name, outcome("a", 10)),
            StatValueSubmission(StatNotFoundType.type.name, outcome("b", 0)),
            StatValueSubmission(ArchivedStatType.type.name, outcome("c", 0))
        )
        val results = SubmitStatsBatchRequest(AnsweringRepository { StatSubmitData(answer) }.userAgent("p1"), stats, "p1").submit()
        assertEquals(listOf(null, -3001, -3003), results.map { it.error?.code })
        assertEquals(SubmitStatRecordResult(StatRecord("a", 1), AggregatedStat("a", 10)), results[0].data)
        val short = SubmitStatsBatchRequest(AnsweringRepository { StatSubmitData(answer.take(2)) }.userAgent("p1"), stats, "p1").submit()
        assertEquals(listOf(-1, -1, -1), short.map { it.error?.code })
    }

    @Test
    fun anAggregatedStatReadFromTheStartMapsTheServersAnswerToTheStatOrItsErrorCode() {
        fun read(repository: AnsweringRepository): NetflixResult<AggregatedStat>? {
            val result = CompletableFuture<NetflixResult<AggregatedStat>>()
            val manager = start(repository, "p1")
            NetflixGames.getInstance().statsApi.getAggregatedStat("kills") { result.complete(it) }
            drain(manager)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(AggregatedStatQuery("kills"), repository.asked.single())
            return result.getNow(null)
        }
        fun readAs(typename: String) = read(AnsweringRepository { StatData(NgpStatAggregatedStatValue(typename, outcome("kills", 42))) })
        assertEquals(AggregatedStat("kills", 42), readAs(AggregatedStatType.type.name)?.data)
        assertEquals(listOf(-3001, -3002, -1), listOf(StatNotFoundType.type.name, RestrictedStatType.type.name, "Other").map { readAs(it)?.error?.code })
        assertEquals(-7, read(AnsweringRepository { throw ApolloNetworkException("offline") })?.error?.code)
    }
}
