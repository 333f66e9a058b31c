package app.stats

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

/** Drops the queued stats of profiles that are not on the logged-in account. */
internal class OldAccountStatsCleanup(private val manager: StatsManager, private val profileGuids: Set<String>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deleted = manager.database.deleteStatsNotIn(profileGuids)
        Log.a("nf_stats", "cleanupStatsFromOldAccount deleted $deleted")
    }
}
