package app.stats

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import kotlinx.coroutines.CoroutineScope

/** Hands an aggregated stat's result to the game's callback. */
internal class AggregatedStatCallbackTask(
    private val callback: Callback<AggregatedStat>,
    private val result: NetflixResult<AggregatedStat>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (callback as Callback<Any?>).onResult(result)
    }
}
