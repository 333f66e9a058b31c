package app.stats2

import app.graphql.types.AggregatedStatType
import app.graphql.types.RestrictedStatType
import app.graphql.types.StatNotFoundType
import app.ngp.graphql.AggregatedStatQuery
import app.ngp.graphql.StatData
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.runBlocking

/**
 * Fetches a [AggregatedStat] from an ngp query ([AggregatedStatQuery]).
 */
class StatQueryClient(private val userAgent: UserAgent) {

    /**
     * Executes an [AggregatedStatQuery], and parses the result of that query.
     *
     * @param statName The name of the stat to fetch data for.
     * @return The [AggregatedStat] if it succeeds, and a [NetflixResult] containing an error code if it fails.
     */
    fun fetchStat(statName: String): NetflixResult<AggregatedStat> = runBlocking {
        // runBlocking blocks the calling thread until the query and parsing finish.
        val response = try {
            userAgent.graphQLRepository.execute(
                AggregatedStatQuery(aggregatedStatName = statName)
            )
            // Catch apollo exceptions and return an appropriate NetflixResult.
        } catch(ex: ApolloException) {
            // No response exists at this point, so the result can only be -7 for a network failure
            // or -1.
            return@runBlocking ex.handle(null)
        }

        // dataAssertNoErrors throws ApolloException when the response has errors. The catch below
        // passes the response so an UNAVAILABLE server error can map to -8.
        try {
            // Check for query errors. `dataAssertNoErrors` returns the query data as query.Data.
            return@runBlocking when(val data = response.dataAssertNoErrors.ngpStat_aggregatedStatValue) {
                else -> when(data?.__typename) {
                    // Rule 1: typename is "AggregatedStatType"
                    AggregatedStatType.type().name -> {
                        // data is non-null here because its typename matched.
                        val statData = data!!.aggregatedStatOutcome.result
                        // If we have a result, parse it and return the stat val as AggregatedStat
                        if(statData != null) {
                            NetflixResult.withData(
                                AggregatedStat(
                                    statData.name,
                                    statData.value,
                                )
                            )
                            // Invalid response from the server is when statData does not exist
                        } else {
                            // A successful type without a result is reported as -1.
                            NetflixResult.withError(-1, "Invalid response from server")
                        }
                    }
                    // Rule 2: typename is "StatNotFoundType".
                    StatNotFoundType.type().name -> NetflixResult.withError(-3001)
                    // Rule 3: typename is "RestrictedStatType".
                    RestrictedStatType.type().name -> NetflixResult.withError(-3002)
                    // Rule 4: missing or unknown typename.
                    else -> NetflixResult.withError(-1)
                }
            }
        } catch (ex: ApolloException) {
            return@runBlocking ex.handle(response)
        }

    }


    /**
     * Error codes: -7 for a network failure, -8 when any response error has errorType UNAVAILABLE,
     * and -1 otherwise.
     */
    private fun ApolloException.handle(response: ApolloResponse<StatData>?): NetflixResult<AggregatedStat> = when {
        this is ApolloNetworkException -> NetflixResult.withError(
            -7,
        )
        // If the response exists and has errors, check whether the server reported itself unavailable.
        response != null && response.hasErrors() -> {
            if (response.errors?.firstOrNull { it.extensions?.get("errorType") == "UNAVAILABLE" } != null) {
                NetflixResult.withError(-8)
            } else NetflixResult.withError(-1)
        }
        else -> NetflixResult.withError(-1)
    }
}
