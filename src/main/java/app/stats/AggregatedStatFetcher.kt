/*
 * Fetches one aggregated stat as a coroutine body, hands the result to a callback held in a shared
 * atomic reference, and reports the outcome. A query client built from the manager's user agent
 * does the fetch. Any exception becomes an error result with code -1 and is also passed to the
 * manager's error handler. Afterwards the callback runs on the main scope, the reference is
 * cleared, the timer is cancelled and the error code is reported.
 */
package app.stats

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.Log
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import stats.StatsReporter

internal class AggregatedStatFetcher(private val manager: StatsManager,
                                     private val statName: String,
                                     private val statCallback: AtomicReference<Callback<AggregatedStat>>,
                                     private val timer: Timer) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Log.a("nf_stats", "getAggregatedStat start")

        val netflixResult: NetflixResult<AggregatedStat> = try {
            // The user agent must already be set, otherwise the !! throws and the catch turns that
            // into a -1 error result.
            manager.statQueryClientFactory(manager.userAgent!!).fetchStat(statName)
        } catch (exception: Exception) {
            Log.b("nf_stats", "Failed to fetch aggregated Stat " + statName, exception)
            manager.handleError(-1, exception)
            NetflixResult.withError(-1)
        }
        val callback = statCallback.get()
        if (callback != null) {
            // Deliver the result to the caller on the main thread
            MainScope().launch(block = AggregatedStatCallbackTask(callback, netflixResult))
        }
        // The reference is cleared even when it was already null.
        statCallback.set(null)
        timer.cancel()
        // A result without an error is reported with code 0.
        val errorCode = netflixResult.error?.code ?: 0
        (manager.statsClient as StatsReporter).reportStatError(statName, errorCode)

        Log.a("nf_stats", "getAggregatedStat end")
    }
}
