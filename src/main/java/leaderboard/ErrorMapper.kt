package leaderboard

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import leaderboard.model.LeaderboardStatus

/** Maps an exception from a leaderboard request to the status handed back to the game. */
object ErrorMapper {
    @JvmStatic
    fun map(e: Throwable): LeaderboardStatus = when (e) {
        is ApolloNetworkException, is java.io.IOException -> LeaderboardStatus.ERROR_NETWORK
        is ApolloException -> LeaderboardStatus.ERROR_INTERNAL
        is IllegalArgumentException -> LeaderboardStatus.ERROR_VALIDATION
        else -> LeaderboardStatus.ERROR_UNKNOWN
    }

    @JvmStatic
    fun toStatus(e: Throwable): LeaderboardStatus = map(e)
}
