package leaderboard

import app.graphql.types.LeaderboardNotFoundErrorSchema
import app.graphql.types.ObjectTypeRefUpsilon
import app.ngp.graphql.LeaderboardData
import app.ngp.graphql.LeaderboardInfoQuery
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard.model.LeaderboardStatus
import leaderboard.model.SubmitResult
import leaderboard2.LeaderboardInfoImpl

/** The info (name and number of entries) of the current occurrence of a leaderboard. */
class UserFetcher(val userAgent: UserAgent, val leaderboardName: String) {
    suspend fun fetch(): SubmitResult {
        val response = userAgent.graphQLRepository.executeQuery(LeaderboardInfoQuery(leaderboardName))
        val board = (response.dataAssertNoErrors as LeaderboardData).ngpLeaderboard
        return infoResult(board?.__typename, board?.onNGPLeaderboard?.let { LeaderboardInfoImpl(it.name, it.totalPlayerEntries ?: 0, null, null) })
    }
}

/** Maps the leaderboard's typename and info to a SubmitResult, as the entry requests map theirs. */
internal fun infoResult(typename: String?, info: LeaderboardInfoImpl?): SubmitResult = when (typename) {
    ObjectTypeRefUpsilon.type.name -> SubmitResult(info, if (info != null) LeaderboardStatus.OK else LeaderboardStatus.ERROR_UNKNOWN)
    LeaderboardNotFoundErrorSchema.type.name -> SubmitResult(null, LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD)
    else -> {
        Log.error("nf_leaderboard_utils", "Unknown typename: " + typename)
        SubmitResult(null, LeaderboardStatus.ERROR_UNKNOWN)
    }
}
