package app.stats

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat

/** The stats service: sends what is queued for a profile, reads a stat's aggregated value. */
interface StatsApi {
    fun submitStats(profileGuid: String)

    fun getAggregatedStat(statName: String, callback: Callback<NetflixResult<AggregatedStat>>)
}
