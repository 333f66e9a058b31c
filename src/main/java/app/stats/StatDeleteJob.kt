/*
 * Coroutine body that deletes one stat through the manager and then submits the stats of the given
 * profile, in that order.
 */
package app.stats

import com.netflix.games.progression.stats.db.Stat
import kotlinx.coroutines.CoroutineScope

internal class StatDeleteJob(private val manager: StatsManager, private val stat: Stat,

                             private val profileGuid: String) : suspend (CoroutineScope) -> Unit {



    override suspend fun invoke(scope: CoroutineScope) {

        manager.deleteStat(stat)

        manager.submitStats(profileGuid)

    }



}
