/*
 * Runs the current-platform game query through the given GraphQL repository and returns the game
 * entry from the response data.
 */
package app.query

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

import app.ngp.graphql.CurrentPlatformGameData
import app.ngp.graphql.NgpCurrentPlatformGameQuery as CurrentPlatformGameQuery
import app.ngp.graphql.NgpCurrentPlatformGame


class Fetcher(config: GraphQLRepository) {
    val repository: GraphQLRepository = config

    suspend fun fetch(): NgpCurrentPlatformGame? {
        val response = repository.query(CurrentPlatformGameQuery())
        // The cast fails if the data is not CurrentPlatformGameData; a null entry is returned
        // unchanged.
        return (response.dataAssertNoErrors as CurrentPlatformGameData).ngpCurrentPlatformGame
    }
}
