/*
 * Queues stat submissions per profile on one single-threaded coroutine scope, sends pending rows
 * from StatsDatabase in batches, and reports each outcome to waiting callbacks and the event
 * logger. submitStats replaces any earlier job for the profile and runs submitStatsForProfile.
 * That loop rereads pending rows until none remain or the current profile changes. Each outcome
 * goes through finishSubmitStat, which deletes the row, takes its pendingCallbacks entry keyed by
 * stat.a, cancels the entry's timer and posts the callback on the main thread. On failure, rows
 * are kept for retry, left unchanged, or finished with an error code.
 */
package app.stats

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import reporting.ErrorReporter
import reporting.ErrorReporterHolder
import app.stats.db.StatsDatabase
import app.stats2.StatQueryClient
import app.stats2.StatsSubmitterHolder
import app.stats2.SubmitStatsBatchRequest
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatsService
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import stats.StatsClientBase
import stats.StatsReporter

/**
 * The default timeout is 30 seconds; databaseFunction, when given, is passed on to StatsDatabase,
 * and statQueryClientFactory builds a plain StatQueryClient per UserAgent by default.
 */
class StatsManager(
    statsCl: StatsReporter,
    applicationContext: Context,
    netflixPlatform: NetflixPlatform,
    private val timeoutMillis: Long = 30 * 1000L,
    databaseFunction: ((Context, StatsReporter) -> StatsDatabase)? = null,
    val statQueryClientFactory: (UserAgent) -> StatQueryClient = { createAggregatedStatProvider(it) }
) : StatsApi {
    internal val scope: CoroutineScope

    /**
     * Database handler.
     */
    internal val database: StatsDatabase =
        if (databaseFunction != null) {
            StatsDatabase(applicationContext, statsCl, databaseFunction)
        } else {
            StatsDatabase(applicationContext, statsCl)
        }

    /**
     * User agent handler.
     */
    internal var userAgent: UserAgent? = null

    /**
     * To listen to network status changes.
     */
    private lateinit var networkCallback: StatsNetworkCallback

    /**
     * User status listener to get the current player
     */
    internal var userStatusListener: UserStatusListener? = null

    /**
     * Map with all callbacks in different profiles on current account
     */
    internal val pendingCallbacks = ConcurrentHashMap<String, PendingCallback>() // (id, ...)

    // Holds at most one submission job per profile guid; submitStats overwrites the entry and
    // submitStatsForProfile removes it when its loop ends.
    private val pendingJobs = ConcurrentHashMap<String, Job>() // Profile Guid, Job.

    internal val statsClient: StatsClientBase = statsCl

    init {
        // Initialize stats coroutine scope.
        val exceptionHandler = StatsExceptionHandler(CoroutineExceptionHandler.Key, this)
        // Every launch on this scope runs on one dedicated thread, so submission loops,
        // aggregated-stat reads and the batched update in cleanupPendingCallbacks never run in
        // parallel; SupervisorJob keeps one failing child from cancelling the others.
        scope = CoroutineScope(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher() + SupervisorJob() + exceptionHandler
        )

        // Register a listener with the platform.
        netflixPlatform.addListener(StatsInitListener(this))

        // Runs during construction, so the given Context must provide a ConnectivityManager or the
        // !! in registerNetworkCallback throws.
        registerNetworkCallback(applicationContext)
    }

    fun registerNetworkCallback(applicationContext: Context) {
        networkCallback = StatsNetworkCallback(this)
        val builder = NetworkRequest.Builder()
        // Asks for internet-capable networks over Wi-Fi or cellular; changes go to
        // StatsNetworkCallback.
        val networkRequest = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()
        val connectivityManager = applicationContext.getSystemService(ConnectivityManager::class.java)
        connectivityManager!!.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * Submit the pending stat records of a particular profile to the backend.
     *
     * @param profileGuid the guid of the profile to be submit
     */
    override fun submitStats(profileGuid: String) {
        // Requests cancellation of the profile's previous job before a new one replaces its map
        // entry.
        pendingJobs.get(profileGuid)?.cancel()
        val submitStats: Runnable = object : Runnable {
            override fun run() {
                submitStatsForProfile(profileGuid)
            }
        }
        pendingJobs.put(profileGuid, scope.launch { submitStats.run() })
    }

    /** Reads [statName]'s aggregated value on the stats executor; [callback] gets the result on the main thread. */
    @Suppress("UNCHECKED_CAST") // the fetcher hands its callback the NetflixResult
    override fun getAggregatedStat(statName: String, callback: Callback<NetflixResult<AggregatedStat>>) {
        // The unchecked cast lets AggregatedStatFetcher hold the callback in an AtomicReference
        // typed by AggregatedStat; each request gets its own Timer.
        scope.launch(block = AggregatedStatFetcher(this, statName, AtomicReference(callback as Callback<AggregatedStat>), Timer()))
    }

    /**
     * Returns an error code when no user agent or profile is available, or when the
     * given profile is not the current one; null otherwise.
     */
    fun profileErrorCode(calledFromProfileGuid: String?): Int? {
        // Read into a local so every check sees the same user agent. Example: with current profile
        // "p1", passing "p1" or null gives null and passing "p2" gives -4.
        val userAgent = userAgent
        if (userAgent == null) {
            return -2
        }
        if (userAgent.currentProfileGuid == null) {
            return -3
        }
        if (calledFromProfileGuid == null) {
            return null
        }
        if (userAgent.currentProfileGuid == calledFromProfileGuid) {
            return null
        }
        // Stats triggered from a different profile were executed from the current profile.
        return -4
    }

    // These three members only delegate; handleError and handleException have the same effect.
    fun handleError(code: Int, ex: Exception) = handleException(code, ex)

    fun deleteStat(stat: Stat) = database.deleteStat(stat)

    fun cleanupPendingCallbacks(code: Int) = cleanupPendingCallbacks(this, code)

    // Writes the code and exception to the log, passes the exception to the registered error
    // reporter, and emits an ErrorOccurred event with the code's error string and the stats
    // session id.
    fun handleException(code: Int, ex: Exception) {
        Log.c(TAG, "handleException $code, $ex")
        ex.printStackTrace()
        (ErrorReporterHolder.getReporter() as ErrorReporter).logHandledException(ex)

        val errorString = ErrorCodes.getErrorString(code)
        val errorDetails = ErrorDetails(errorString, code.toString(), null, Log.a(ex), null)
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.statsApi,
                errorDetails,
                (statsClient as StatsReporter).getSessionId()
            )
        )
    }

    /**
     * Deletes the submitted stat from the database and reports its result.
     */
    fun finishSubmitStat(result: NetflixResult<*>, stat: Stat) {
        // A count of 0 means the row was already gone, so no callback runs and no event is logged
        // for it.
        if (database.deleteStat(stat) == 0) {
            Log.a(TAG, "finishSubmitStat done. $stat entry not found. ")
            return
        }
        Log.a(TAG, "finishSubmitStat: $stat deleted")
        // Only stats still waiting on a caller have an entry; whether one was found becomes the
        // isWarmStart flag of the logged event.
        val pendingCallback = pendingCallbacks.remove(stat.a)
        pendingCallback?.timerTask()?.cancel()
        // Even a successful result is replaced by an error when profileErrorCode(stat.b) is
        // non-null.
        val errorCode = profileErrorCode(stat.b)
        logAndInvokeCallbacks(
            if (errorCode != null) NetflixResult.withError<Any>(errorCode) else result,
            stat,
            pendingCallback != null,
            pendingCallback?.callback()
        )
    }

    fun logAndInvokeCallbacks(result: NetflixResult<*>, stat: Stat, isWarmStart: Boolean, callback: Callback<*>?) {
        Log.a(TAG, "logAndInvokeCallbacks $stat")
        if (callback != null) {
            // Only the callback runs on the main dispatcher; the logging below stays on the
            // calling thread.
            MainScope().launch {
                @Suppress("UNCHECKED_CAST")
                (callback as Callback<NetflixResult<*>>).onResult(result)
            }
        } else {
            Log.a(TAG, "Callback is null for stat $stat")
        }
        logSubmitStatResult(result.error?.code, stat, isWarmStart)
    }

    fun logSubmitStatResult(errorCode: Int?, stat: Stat, isWarmStart: Boolean) {
        Log.a(TAG, "logSubmitStatResult $stat")
        if (errorCode != null) {
            Log.c(TAG, "submitStat(\"${stat.c}\", ${stat.d.toInt()}) failed with error code $errorCode")
        }
        // A null code is logged as 0, the same value as ZERO_CODE, and mapped to its error string.
        val code = errorCode ?: 0
        val statsReporter = statsClient as StatsReporter
        // submitStatNow is chosen when a callback was waiting, submitStat otherwise.
        val service = if (isWarmStart) StatsService.submitStatNow else StatsService.submitStat
        val completed = StatEventCompleted(
            StatsConverter.toStatItem(stat),
            service,
            stat.f.toLong(),
            ErrorCodes.getErrorString(code),
            statsReporter.getSessionId()
        )
        Logger.logEvent(completed)
    }

    /**
     * Send all pending stat records of a particular profileGuid to the backend
     */
    private fun submitStatsForProfile(profileGuid: String) {
        Log.a(TAG, "sendStats start callerGuid=$profileGuid, currentProfileGuid=${userAgent?.currentProfileGuid}")
        var pendingStats: MutableList<Stat>
        // Each pass rereads pending rows, because rows that finish are deleted in
        // finishSubmitStat; a profile switch also ends the loop.
        while (true) {
            pendingStats = database.pendingStats(profileGuid)
            if (userAgent?.currentProfileGuid != profileGuid || pendingStats.isEmpty()) {
                break
            }
            Log.a(TAG, "sendStats loop batch size: ${pendingStats.size}")

            try {
                val newPendingCallback = StatsSubmitterHolder.factory.createSubmitWorkflow(
                    userAgent!!, pendingStats, profileGuid
                ) as SubmitStatsBatchRequest

                // Results are paired with pendingStats by index, so the i-th result finishes the
                // i-th row.
                val submitResults = newPendingCallback.submit()
                submitResults.forEachIndexed { i, result ->
                    finishSubmitStat(result, pendingStats[i])
                }
            } catch (e: Exception) {
                Log.a(TAG, "StatsException $e")
                // Only StatsException carries a code; any other exception becomes -1.
                val code = if (e is StatsException) e.a else -1
                // A row with a waiting callback is always finished with the error so its caller
                // hears back. Without one, a -8 failure on a fresh row is updated for retry and
                // kept, a -7 failure leaves the row untouched, and any other code deletes and
                // reports it.
                pendingStats.forEach { stat ->
                    if (pendingCallbacks[stat.a] == null) {
                        // No callback is waiting for this stat,
                        // we can apply retry logic.
                        if (code == -8 && StatsConverter.isFresh(stat)) {
                            // Update the last attempt time and attempts in db
                            // to apply the stats retry logic.
                            database.updateStatForRetry(
                                stat = stat,
                                lastAttemptMillis = stat.g.takeIf { it != 0L }
                                    ?: StatsConverter.elapsedRealtime()
                            )
                            return@forEach
                        }
                        if (code == -7) {
                            return@forEach
                        }
                    }
                    finishSubmitStat(NetflixResult.withError<Any>(code), stat)
                }

                // A -7 failure skips the error reporter and the ErrorOccurred event.
                if (code != -7) {
                    handleException(code, e)
                }
                // Any exception ends the loop, so kept rows wait for the next submitStats call.
                break
            }
        }
        pendingJobs.remove(profileGuid)
        Log.a(TAG, "sendStats end")
    }

    companion object {

        private const val TAG = "nf_stats"

        const val ZERO_CODE = 0

        private fun createAggregatedStatProvider(userAgent: UserAgent): StatQueryClient {
            val createAggregatedStatProvider = StatQueryClient(userAgent)
            return createAggregatedStatProvider
        }


        internal fun cleanupPendingCallbacks(statsManager: StatsManager, code: Int) {
            Log.a(TAG, "cleanupPendingCallbacks start")

            val statsToUpdate = mutableListOf<Stat>()
            // Every waiting caller gets the same error code with isWarmStart true, and each stat
            // is collected for a single batched database update.
            statsManager.pendingCallbacks.values.forEach { pendingCallback ->
                val stat = pendingCallback.stat()
                Log.a(TAG, "Early return callback for $stat")
                pendingCallback.timerTask()!!.cancel()
                statsManager.logAndInvokeCallbacks(
                    NetflixResult.withError<Any>(code),
                    stat,
                    isWarmStart = true,
                    pendingCallback.callback()
                )
                statsToUpdate.add(stat)
            }
            // The map is emptied only after every callback has been posted; the database update
            // then runs on the stats thread, not the caller's.
            statsManager.pendingCallbacks.clear()
            statsManager.scope.launch { statsManager.database.updateStats(statsToUpdate) }
            Log.a(TAG, "cleanupPendingCallbacks end")
        }

        internal fun writeStatToDb(
            statsManager: StatsManager,
            stat: Stat
        ) {
            statsManager.database.insertStatIntoDb(stat)
            Log.a(TAG, "writeStatToDb $stat")
        }

        private var xorKeyTable: CharArray? = null

        /**
         * Simple XOR table based scramble (or encoding).
         */
        fun decryptString(cryptStr: String): String {
            // The table is built once, on first use, from a running value carried from entry to
            // entry, and is reused by all later calls.
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(0x7FFF)
                var q = 3
                for (i in xorKeyTable!!.indices) {
                    q = (q + (q xor i) + 39) % 63
                    xorKeyTable!![i] = q.toChar()
                }
            }
            val outChars = CharArray(cryptStr.length)
            val inChars = cryptStr.toCharArray()
            // Character i is XORed with table entry i, so running the function twice on a string
            // gives back the original.
            for (i in outChars.indices) {
                outChars[i] = (inChars[i].code.xor(xorKeyTable!![i].code)).toChar()
            }
            return String(outChars)
        }
    }


}
