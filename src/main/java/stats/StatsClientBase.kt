package stats

import com.netflix.games.progression.stats.db.Stat

/** Where the stats service reports its errors and its queue of stats. */
interface StatsClientBase {
    fun getSessionId(): String?

    fun reportStatError(statName: String, errorCode: Int)

    fun reportStats(stats: ArrayList<Stat>)
}
