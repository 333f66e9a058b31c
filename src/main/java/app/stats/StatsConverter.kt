/*
 * Converts between the stats database row Stat, the public StatRecord and the logging StatItem,
 * and turns an optional error code into one NetflixResult per record. New rows get a random UUID,
 * the caller's profile guid and a boot-relative clock reading, with zeros in the last two fields.
 * isFresh reads the same clock, so the values it compares share one time base.
 */
package app.stats

import android.os.SystemClock
import com.netflix.cl.model.game.StatItem
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import java.util.UUID

internal object StatsConverter {
    fun random(): String {
        val result = UUID.randomUUID().toString()
        return result
    }

    fun toStat(statRecord: StatRecord, profileGuid: String): Stat {
        return Stat(random(), profileGuid, statRecord.name, statRecord.value, elapsedRealtime(), 0, 0L)
    }

    fun toStatRecord(stat: Stat): StatRecord {
        // The value is narrowed with toInt, so StatRecord carries only that integer.
        return StatRecord(stat.c, stat.d.toInt())
    }

    fun toStatItem(stat: Stat): StatItem {
        return StatItem(stat.c, stat.a, stat.d.toInt().toString())
    }

    fun buildResult(errorCode: Int?, statsList: List<Stat>): List<NetflixResult<SubmitStatRecordResult>> {
        // One result per stat, in input order; a non-null errorCode turns every entry into that
        // error.
        val result = statsList.map { buildResult(errorCode, toStatRecord(it)) }
        return result
    }

    private fun buildResult(
        errorCode: Int?,
        statRecord: StatRecord,
        aggregatedStat: AggregatedStat? = null
    ): NetflixResult<SubmitStatRecordResult> {
        if (errorCode != null) {
            return NetflixResult.withError(errorCode)
        }
        // This overload is only called with aggregatedStat left at its null default.
        return NetflixResult.withData(SubmitStatRecordResult(statRecord, aggregatedStat))
    }

    /**
     * Returns the milliseconds elapsed since boot.
     */
    fun elapsedRealtime(): Long {
        val result = SystemClock.elapsedRealtime()
        return result
    }

    /**
     * Returns current maximum age in milliseconds.
     */
    fun getMaxAgeMillis(): Long {
        return DataSectionRenderer.maxAgeMillis
    }

    /**
     * Returns true if the stat was never attempted or its last attempt was less than
     * [getMaxAgeMillis] ago.
     */
    fun isFresh(stat: Stat): Boolean {
        // A zero g always counts as fresh; otherwise, with g=1000 and a max age of 500, the stat
        // is stale from elapsed time 1500 on, because the test is >=.
        if ((stat.g != 0L) &&
            (elapsedRealtime() >= stat.g + getMaxAgeMillis())) {
            return false
        }
        return true
    }

}
