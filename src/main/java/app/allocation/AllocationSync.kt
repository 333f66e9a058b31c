/*
 * Reports the app's build, Android version and install type through a GraphQL mutation that
 * allocates synthetic tests, then adds the returned test cells to the logger context.
 * fetchSyntheticAllocations builds the mutation and runs it through AppConfig on the IO
 * dispatcher. Only after an error-free response does it store the current update time in
 * preferences, and resolveInstallType compares that stored value with the package's install and
 * update times on the next run. The companion also holds one lazily built XOR table that
 * xorDecrypt shares across all callers and instances.
 */
package app.allocation

import android.content.Context
import android.os.Build
import repository.AppConfig
import app.graphql.types.InstallType
import app.graphql.types.SyntheticAllocationPayload
import app.ngp.graphql.AllocateSyntheticTest
import app.ngp.graphql.AllocateSyntheticTestsData
import app.ngp.graphql.AllocateSyntheticTestsMutation
import com.apollographql.apollo3.api.Optional
import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PackageUtils
import com.netflix.mediaclient.util.PreferenceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The time sources and the allocation sink are passed in as functions, so resolveInstallType and
 * the success path can run against values other than the package manager and preferences.
 */
internal class AllocationSync(
    private val context: Context,
    private val graphQLRepository: AppConfig,

    private val allocationLogger: (List<AllocateSyntheticTest>) -> Unit,

    private val appInstallTimeProvider: () -> Long,
    private val appUpdateTimeProvider: () -> Long,
    private val lastAppUpdateTimeProvider: () -> Long
) {
    /**
     * Binds the providers to the package's first install time, its last update time and the stored
     * last_app_update_time preference, which reads as 0 when nothing is stored.
     */
    constructor(context: Context, appConfig: AppConfig) : this(
        context,
        appConfig,
        { logAllocations(it) },
        { loadInstallTime(context) },
        { loadUpdateTime(context) },
        { loadLastUpdateTime(context) }
    )

    /**
     * Each stage runs inside the Result chain, so an exception while building the mutation,
     * executing it, casting the response or logging skips the later stages and ends in getOrElse.
     * The Int result is the value returned by whichever logging call ends the chain.
     */
    suspend fun fetchSyntheticAllocations(): Int =
        withContext(Dispatchers.IO) {
            runCatching {
                Log.debug("DoSyntheticAllocation", "Starting synthetic allocation.")
                val appVersion = Optional.Present<String?>("1.4.1")
                val installType = Optional.Present<String?>(resolveInstallType().name)
                val androidVersion = Optional.Present(Build.VERSION.RELEASE)
                val appBuildInfo = Optional.Present(PackageUtils.getPackageInfo(context)?.let { "${it.versionName} ${it.versionCode}" })

                AllocateSyntheticTestsMutation(SyntheticAllocationPayload(appBuildInfo, installType, androidVersion, appVersion))
            }.mapCatching {
                // dataAssertNoErrors throws when the response carries GraphQL errors, so the
                // preference write below happens only for an error-free response; a null
                // allocateSyntheticTests still counts as success.
                val apolloResponse = graphQLRepository.execute(it)

                (apolloResponse.dataAssertNoErrors as AllocateSyntheticTestsData).allocateSyntheticTests
            }.mapCatching {
                // The request succeeded, so the current update time is recorded as sent.
                PreferenceUtils.putLong(context, "last_app_update_time", appUpdateTimeProvider.invoke())
                // The update time is stored before this call, so a failure inside allocationLogger
                // still leaves it recorded and only skips the end log line.
                it?.let { allocationLogger(it) }
                Log.debug("DoSyntheticAllocation", "Synthetic Allocations Fetch - End")
            }.getOrElse {
                Log.error("DoSyntheticAllocation", "Failed to fetch Synthetic Allocations.", it)
            }
        }

    /**
     * Example: install 1000, update 1000 and stored 0 give NEW_INSTALL. Once a request succeeds,
     * 1000 is stored and the same times give NORMAL. After an update to 2000, 2000 > 1000 gives
     * APP_UPDATED until the next success stores 2000.
     */
    private fun resolveInstallType(): InstallType {
        val installTime = appInstallTimeProvider.invoke()
        val updateTime = appUpdateTimeProvider.invoke()
        val lastUpdateTime = lastAppUpdateTimeProvider.invoke()
        // The stored update time is written only after the request succeeds.
        // A stored value of 0 means no update time has been recorded yet.
        return if (updateTime == installTime && lastUpdateTime <= 0L) {
            InstallType.NEW_INSTALL
        } else if (updateTime > lastUpdateTime) {
            InstallType.APP_UPDATED
        } else {
            InstallType.NORMAL
        }
    }

    companion object {
        @JvmField
        var xorTable: CharArray? = null

        private fun loadInstallTime(context: Context): Long {
            return PackageUtils.getFirstInstallTime(context)
        }

        private fun loadUpdateTime(context: Context): Long {
            return PackageUtils.getLastUpdateTime(context)
        }

        private fun loadLastUpdateTime(context: Context): Long {
            return PreferenceUtils.getLong(context, "last_app_update_time", 0L)
        }

        private fun logAllocations(allocations: List<AllocateSyntheticTest>) {
            // associate keeps the cell of the last allocation when two allocations share a testId.
            val allocateSyntheticTestsData: Map<String, Any?> = allocations.associate { allocation ->
                allocation.testId.toString() to allocation.cell
            }
            Logger.INSTANCE.addContext(TestAllocations(JSONObject(allocateSyntheticTestsData)))
        }

        // Decodes a string masked with a generated XOR key stream
        @JvmStatic
        fun xorDecrypt(str: String): String {
            // The table is built once on first use and reused by later calls. Each entry depends
            // on the previous shift value, so entries must be generated in index order.
            val table = xorTable ?: run {
                val newTable = CharArray(32767)
                xorTable = newTable
                var shift = 3
                for (i in 0 until 32767) {
                    shift = (shift + (shift xor i) + 117) % 63
                    newTable[i] = shift.toChar()
                }
                newTable
            }

            val result = CharArray(str.length)
            val input = str.toCharArray()

            // Char i is XORed with table entry i, so the input must be at most 32767 chars long to
            // stay inside the table. Applying the same XOR twice gives back the original text.
            for (i in str.indices) {
                val decoded = input[i].code xor table[i].code
                result[i] = decoded.toChar()
            }

            return String(result)
        }
    }
}
