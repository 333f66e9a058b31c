package app.leaderboard

import app.graphql.fragment.LeaderboardEdge
import app.graphql.fragment.LeaderboardEntries
import app.graphql.fragment.LeaderboardEntry
import app.graphql.types.LeaderboardEntryNode
import app.graphql.types.LeaderboardEntryNotFoundError
import app.graphql.types.LeaderboardNotFoundErrorSchema
import app.graphql.types.ObjectTypeRefUpsilon
import app.ngp.graphql.CurrentPlayerEntry
import app.ngp.graphql.Leaderboard
import app.ngp.graphql.Leaderboard2
import app.ngp.graphql.LeaderboardCurrentPlayerEntryQuery
import app.ngp.graphql.LeaderboardData
import app.ngp.graphql.LeaderboardData4
import app.ngp.graphql.LeaderboardMoreEntriesBackwardQuery
import app.ngp.graphql.LeaderboardMoreEntriesBackwardQuery2
import app.ngp.graphql.LeaderboardMoreEntriesForwardQuery
import app.ngp.graphql.LeaderboardMoreEntriesQuery
import app.ngp.graphql.LeaderboardTopEntriesQuery
import app.ngp.graphql.LeaderboardWithCurrentPlayer
import app.ngp.graphql.LeaderboardWithPlayerEntries
import app.ngp.graphql.MoreEntries
import app.ngp.graphql.NgpLeaderboard
import app.ngp.graphql.NgpLeaderboardData
import app.ngp.graphql.OnNGPLeaderboard2
import app.ngp.graphql.OnNgpLeaderboard2
import app.ngp.graphql.PlayerCentricEntries
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.games.progression.leaderboards.FetchDirection.BACKWARD
import com.netflix.games.progression.leaderboards.FetchDirection.FORWARD
import com.netflix.games.progression.leaderboards.LeaderboardOption.CURRENT
import com.netflix.games.progression.leaderboards.LeaderboardOption.PREVIOUS
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import com.netflix.games.startBehindConfigCheck
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import leaderboard.model.FetchCallback
import leaderboard.model.FetchResult
import leaderboard.model.LeaderboardStatus
import leaderboard2.LeaderboardEntryImpl
import leaderboard2.LeaderboardInfoImpl
import leaderboard2.LeaderboardPageImpl
import leaderboards.LeaderboardsApiImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The leaderboards API from the start, with its requests answered at the project's request layer. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardsApiTest {
    private val entry = LeaderboardEntry(1, 500, 500, LeaderboardEntry.Player(LeaderboardEntry.PlayerInfo("ace", null)))
    private val entries = LeaderboardEntries(
        LeaderboardEntries.PageInfo("PageInfo", LeaderboardEntries.PageInfoFields("s1", "e1", false, true)),
        listOf(LeaderboardEdge(LeaderboardEdge.Node(LeaderboardEntryNode.type.name, entry)))
    )
    private val board = ObjectTypeRefUpsilon.type.name
    private val notFound = LeaderboardNotFoundErrorSchema.type.name

    /** The start's leaderboards API, its user signed in as [profileGuid] over [repository]. */
    private fun api(repository: AnsweringRepository, profileGuid: String? = "p1"): LeaderboardsApi {
        val api = startBehindConfigCheck().leaderboardsApi
        (api as LeaderboardsApiImpl).client.userAgent = repository.userAgent(profileGuid)
        return api
    }

    private fun <T> await(call: ((T) -> Unit) -> Unit): T =
        CompletableFuture<T>().also { f -> call { f.complete(it) } }.get(10, TimeUnit.SECONDS)

    private fun fetch(call: (FetchCallback) -> Unit): FetchResult = await { done -> call(FetchCallback { done(it) }) }

    @Test
    fun topEntriesAreAskedForAndMappedToAPage() {
        val repository = AnsweringRepository { LeaderboardTopEntriesQuery.Data(NgpLeaderboard(board, OnNgpLeaderboard2("lb", MoreEntries("X", entries)))) }
        val result = fetch { api(repository).fetchTop("lb", 10, CURRENT, it) }
        assertEquals(LeaderboardTopEntriesQuery("lb", 10), repository.asked.single())
        assertEquals(LeaderboardStatus.OK, result.status)
        assertEquals(LeaderboardPageImpl("s1", "e1", true, false, listOf(LeaderboardEntryImpl(1, 500, 500L, "ace", null))), result.page)
    }

    @Test
    fun morePagesGoTheWayAndFromTheCursorAsked() {
        val repository = AnsweringRepository {
            if (it is LeaderboardMoreEntriesBackwardQuery2) LeaderboardData4(Leaderboard2(notFound, null))
            else NgpLeaderboardData(NgpLeaderboard(notFound, null))
        }
        val api = api(repository)
        for ((direction, option) in listOf(FORWARD to CURRENT, BACKWARD to CURRENT, FORWARD to PREVIOUS, BACKWARD to PREVIOUS)) {
            assertEquals(LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD, fetch { api.fetchMore("lb", "c7", 5, direction, option, it) }.status)
        }
        assertEquals(listOf("after 5 c7", "before 5 c7", "previous after 5 c7", "previous before 5 c7"), repository.asked.map(::paging))
    }

    private fun paging(op: Operation<*>) = when (op) {
        is LeaderboardMoreEntriesForwardQuery -> "after ${op.first} ${op.after}"
        is LeaderboardMoreEntriesBackwardQuery -> "before ${op.last} ${op.before}"
        is LeaderboardMoreEntriesQuery -> "previous after ${op.first} ${op.after}"
        is LeaderboardMoreEntriesBackwardQuery2 -> "previous before ${op.last} ${op.before}"
        else -> op.name()
    }

    @Test
    fun entriesAroundThePlayerReportTheServersErrorType() {
        val repository = AnsweringRepository {
            LeaderboardData4(Leaderboard2(board, LeaderboardWithPlayerEntries("lb", PlayerCentricEntries(LeaderboardEntryNotFoundError.type.name, null))))
        }
        assertEquals(FetchResult(null, LeaderboardStatus.ERROR_ENTRY_NOT_FOUND), fetch { api(repository).fetchAroundUser("lb", 3, CURRENT, it) })
    }

    @Test
    fun infoAndThePlayersEntryAreMapped() {
        val repository = AnsweringRepository {
            if (it is LeaderboardCurrentPlayerEntryQuery) {
                LeaderboardCurrentPlayerEntryQuery.Data(LeaderboardCurrentPlayerEntryQuery.NgpLeaderboard(board,
                    LeaderboardWithCurrentPlayer("lb", CurrentPlayerEntry(LeaderboardEntryNode.type.name, entry))))
            } else LeaderboardData(Leaderboard(board, OnNGPLeaderboard2("lb", 42, null)))
        }
        val api = api(repository)
        val info = await<Any> { done -> api.fetchInfo("lb", CURRENT) { done(it) } }
        val user = await<Any> { done -> api.fetchUser("lb", CURRENT) { done(it) } }
        assertEquals(leaderboard.model.SubmitResult(LeaderboardInfoImpl("lb", 42, null, null), LeaderboardStatus.OK), info)
        assertEquals(leaderboard.model.FetchResult2(LeaderboardEntryImpl(1, 500, 500L, "ace", null), LeaderboardStatus.OK), user)
    }

    @Test
    fun invalidCallsAndFailedRequestsAnswerWithTheirStatus() {
        val offline = AnsweringRepository { throw ApolloNetworkException("offline") }
        assertEquals(LeaderboardStatus.ERROR_VALIDATION, fetch { api(offline).fetchTop("", 10, CURRENT, it) }.status)
        assertEquals(LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED, fetch { api(offline, null).fetchTop("lb", 10, CURRENT, it) }.status)
        assertEquals(LeaderboardStatus.ERROR_NETWORK, fetch { api(offline).fetchTop("lb", 10, CURRENT, it) }.status)
        assertEquals("ERROR_NETWORK", (Logger.events.last { it is ErrorOccurred } as ErrorOccurred).errorDetails!!.errorName)
    }
}
