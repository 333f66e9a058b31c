/*
 * Reports stat fetch errors and stat snapshots as analytics events, tagging each with the session
 * id from an optional GameSessionAgent. Its companion also holds a character XOR routine. That
 * routine uses a key table built lazily on first call and shared through a public static field.
 */
package stats

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.SummarizeStatDB
import com.netflix.cl.model.game.StatDbRecord
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.db.Stat
import app.backend.GameSessionAgent

class StatsReporter(
    gameSession: GameSessionAgent?,
) : StatsClientBase {
    val sessionSource: GameSessionAgent? = gameSession

    /**
     * Null when no session agent was supplied or when the agent returns no id.
     */
    override fun getSessionId(): String? {
        return (sessionSource as GameSessionAgent?)?.getSessionId()
    }

    override fun reportStatError(statName: String, errorCode: Int) {
        val item = StatItem(statName, null, "")
        // Duration is fixed at 0, and the numeric error code is turned into text by ErrorCodes.
        val completed = StatEventCompleted(item, StatsService.fetchAggregatedStat, 0L, ErrorCodes.getErrorString(errorCode), getSessionId())
        Logger.logEvent(completed)
    }

    override fun reportStats(stats: ArrayList<Stat>) {
        val maxValue = 50
        // Only the first 50 stats are sent, so a list of 120 yields 50 records; an empty list
        // still logs a summary with an empty array.
        val values = stats.take(minOf(stats.size, maxValue))

        val rec = arrayListOf<StatDbRecord>()
        values.forEach { stat -> rec.add(StatDbRecord(stat.g.toString(), StatItem(stat.c, stat.a, stat.d.toString()), stat.b, stat.f)) }

        val item = SummarizeStatDB(rec.toTypedArray(), getSessionId())
        Logger.logEvent(item)
    }

    companion object {
        @JvmField
        var decryptTable: CharArray? = null

        @JvmStatic
        fun decryptString(input: String) : String {
            // The XOR key table is built once, on first use
            if (decryptTable == null) {
                // Each entry comes from a running value kept below 63 by the modulo, so every key
                // char is in 0..62; the table's 0x7fff entries cap the usable input length.
                val table = CharArray(0x7fff)
                decryptTable = table
                var ctr = 3
                for (i in 0..0x7fff-1)
                {
                    ctr = (ctr + (ctr xor i) + 110) % 63
                    table[i] = ctr.toChar()
                }
            }
            val table = decryptTable!!

            val output = CharArray(input.length)
            for (i in 0..<input.length)
            {
                // Each char is XORed with the key at the same index, so applying decryptString
                // twice returns the original text; input longer than 0x7fff chars indexes past the
                // table and throws.
                output[i] = (input[i].code xor table[i].code).toChar()
            }
            return String(output)

        }
    }
}
