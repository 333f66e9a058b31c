package app.stats2

import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.SubmitStatRecordResult

/** One submission of queued stats; results come back in the order of the stats. */
interface StatsRequest {
    fun submit(): List<NetflixResult<SubmitStatRecordResult>>
}
