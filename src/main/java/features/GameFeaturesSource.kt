package features

import analytics.AnalyticsClient
import app.graphql.types.ImageParams
import app.ngp.graphql.PinotGameDetailPageQuery
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo

/** The discovery screens' games, read through the game features' client (its GraphQL repository). */
class GameFeaturesSource(private val client: AnalyticsClient) : DiscoveryRepo {

    override suspend fun getGameDetails(gameId: Int): PinotGameDetailPageQuery.Game {
        val repository = checkNotNull(client.holder.repository) { "The game features are not set up yet" }
        val images = ImageParams()
        val response = repository.query(PinotGameDetailPageQuery(gameId, images, images, images, images))
        return response.dataAssertNoErrors.games?.firstOrNull()
            ?: throw NoSuchElementException("No details for game $gameId")
    }
}
