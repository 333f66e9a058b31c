/*
 * Builds one batch mutation from the given stats when constructed, runs it while blocking the
 * calling thread, and returns one result per input stat in the same order. Transport and query
 * failures are thrown as a StatsException with an error code, while each stat's server outcome
 * becomes either data or an error result. mapResults depends on the response list lining up index
 * by index with statsList.
 */
package app.stats2

import app.graphql.types.ArchivedStatType
import app.graphql.types.StatNotFoundType
import app.graphql.types.SubmitStatValueAsIntInput
import app.graphql.types.SubmittedStatType
import app.ngp.graphql.StatSubmitData
import app.ngp.graphql.StatValueSubmission
import app.ngp.graphql.SubmitStatsBatchMutation
import app.stats.StatsConverter
import app.stats.options.StatSubmitOptions
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.runBlocking

/********************** Submit Bulk Stats ************************/
/**
 * @class [SubmitStatsBatchRequest]
 * Submits [statsList] as one batch mutation and maps each returned result to a [NetflixResult].
 *
 * @param statsList: A list of [Stat] values to update the servers stats with.
 */
internal class SubmitStatsBatchRequest(
    private val userAgent: UserAgent,
    private val statsList: List<Stat>,
    private val requestName: String?
) : StatsRequest {
    /**
     * Built once at construction, in statsList order, which mapResults later relies on to pair
     * each response entry with its input stat.
     */
    private val payload: SubmitStatsBatchMutation = SubmitStatsBatchMutation(
        statsArray = statsList.map {
            SubmitStatValueAsIntInput(
                statDefinitionName = it.c,
                statValue = it.d,
                idempotentKey = it.a
            )
        })

    /**
     * Blocks the calling thread until the mutation completes; request-level failures are thrown,
     * not returned as results.
     */
    override fun submit(): List<NetflixResult<SubmitStatRecordResult>> = runBlocking {
        Log.a("nf_SubmitStatBatchRequest", "executing SubmitStatsBatchRequest")
        statsList.forEach { Log.a("nf_SubmitStatBatchRequest", it.toString()) }

        val response = try {
            userAgent.graphQLRepository.execute(
                payload,
                StatSubmitOptions,
                requestName
            )
        } catch (e: ApolloException) {
            // No response exists yet, so only the network check can change the code; any other
            // Apollo failure here ends as -1.
            throw e.toStatsException(null)
        }
        try {
            mapResults(response.dataAssertNoErrors.statValues)
        } catch (e: ApolloException) {
            // dataAssertNoErrors throws when the response carries errors, so the response is
            // passed along to look for an UNAVAILABLE error type.
            throw e.toStatsException(response)
        }
    }

    // Maps a failed request to a StatsException carrying the matching error code.
    private fun ApolloException.toStatsException(response: ApolloResponse<StatSubmitData>?): StatsException {
        Log.c("nf_SubmitStatBatchRequest", "ApolloException $localizedMessage")
        // Starts at -1; a network failure sets -7 first, otherwise any response error whose
        // extensions errorType is UNAVAILABLE sets -8. For example, a response holding only an
        // error of some other type keeps -1.
        var errorCode = -1
        if (this is ApolloNetworkException) {
            errorCode = -7
        } else if (response != null && !response.errors.isNullOrEmpty()) {
            if (response.errors?.firstOrNull { it.extensions?.get("errorType") == "UNAVAILABLE" } != null) {
                errorCode = -8
            }
        }
        return StatsException(errorCode, this)
    }

    private fun mapResults(result: List<StatValueSubmission>?): List<NetflixResult<SubmitStatRecordResult>> {
        // A null or mismatched list cannot be paired by index, so every stat gets the same -1
        // result. For example, three submitted stats with two returned entries makes all three
        // fail.
        if (result == null || result.size != statsList.size) {
            Log.c(
                "nf_SubmitStatBatchRequest",
                "Result list size ${result?.size} does not match input list size ${statsList.size}"
            )
            return StatsConverter.buildResult(-1, statsList)
        }
        val statRecordResultList = mutableListOf<NetflixResult<SubmitStatRecordResult>>()
        for (i in 0 until statsList.size) {
            when (result[i].typename) {
                // Submitted: parse the aggregated stat if present.
                SubmittedStatType.type().name -> {
                    val statData = result[i].statOutcome.result
                    // A submitted stat with no aggregated outcome still counts as a success,
                    // carrying a null aggregated value.
                    val aggregatedStatResult = if (statData != null) {
                        AggregatedStat(
                            statData.name,
                            statData.value,
                        )
                    } else {
                        null
                    }
                    statRecordResultList.add(
                        NetflixResult.withData(
                            SubmitStatRecordResult(
                                StatsConverter.toStatRecord(statsList[i]),
                                aggregatedStatResult,
                            )
                        )
                    )
                }

                // Reported per stat as -3001, so the other stats in the batch keep their own
                // results.
                StatNotFoundType.type().name -> statRecordResultList.add(
                    NetflixResult.withError(
                        -3001,
                        "Stat name \"${statsList[i].c}\" not found"
                    )
                )

                // Archived stats get -3003, again without failing the rest of the batch.
                ArchivedStatType.type().name -> statRecordResultList.add(
                    NetflixResult.withError(
                        -3003,
                        "Stat name \"${statsList[i].c}\" has been archived"
                    )
                )

                else -> {
                    // Unknown typenames are logged and mapped to -1, so the output still holds
                    // exactly one entry per input stat.
                    Log.c("nf_SubmitStatBatchRequest", "Unknown typename: ${result[i].typename}")
                    statRecordResultList.add(
                        NetflixResult.withError(
                            -1,
                            "Unknown typename in response when submitting stat record {\"${statsList[i].c}\", ${statsList[i].d}}"
                        )
                    )
                }
            }
        }
        return statRecordResultList
    }
}
