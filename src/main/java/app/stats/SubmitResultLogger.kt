/*
 * Coroutine body that logs the outcome of a stat submission and then passes the result on to the
 * caller's callback.
 */
package app.stats

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

internal class SubmitResultLogger(private val result: NetflixResult<SubmitStatRecordResult>,

                                  private val callback: Callback<NetflixResult<SubmitStatRecordResult>>) : suspend (CoroutineScope) -> Unit {



    override suspend fun invoke(scope: CoroutineScope) {

        // A result without an error is logged with code 0.
        val errorCode = result.error?.code ?: 0

        // If data or the submitted stat is null, the message contains "null" instead of failing.
        val message = StringBuilder("Callback result for statItem(")

                .append(result.data?.submittedStat?.name)

                .append(", ")

                .append(result.data?.submittedStat?.value)

                .append(") is ")

                .append(errorCode)

        Log.a("nf_stats", message.toString())

        callback.onResult(result)

    }



}
