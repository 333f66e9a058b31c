package features

import analytics.AnalyticsClient
import app.graphql.types.GamesSdkHomeRequestOptionsInput
import app.graphql.types.GamesSdkPageInput
import app.graphql.types.ImageParams
import app.ngp.graphql.PinotGameDetailPageQuery
import app.ngp.graphql.PinotGamesSdkMenuPageNewData
import app.ngp.graphql.PinotGamesSdkMenuPageNewQuery
import com.apollographql.apollo3.api.Optional
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** The discovery screens' pages and games, read through the game features' client (its GraphQL repository). */
class GameFeaturesSource(private val client: AnalyticsClient) : DiscoveryRepo {

    private val repository: GraphQLRepository
        get() = checkNotNull(client.holder.repository) { "The game features are not set up yet" }

    override suspend fun getPage(path: String): PinotGamesSdkMenuPageNewData = fetchNextPage(path, null)

    override suspend fun fetchNextPage(path: String, cursor: String?): PinotGamesSdkMenuPageNewData {
        val options = GamesSdkHomeRequestOptionsInput(Optional.Present(null as GamesSdkPageInput?), path)
        val images = ImageParams()
        return repository.query(PinotGamesSdkMenuPageNewQuery(options, cursor, images, images)).dataAssertNoErrors
    }

    /** No operation of this SDK reads one section's further entities. */
    override suspend fun fetchSection(sectionId: String, cursor: String?): DiscoveryRepo.SectionPage =
        throw UnsupportedOperationException("No query reads more entities of section $sectionId")

    override suspend fun getGameDetails(gameId: Int): PinotGameDetailPageQuery.Game {
        val images = ImageParams()
        val response = repository.query(PinotGameDetailPageQuery(gameId, images, images, images, images))
        return response.dataAssertNoErrors.games?.firstOrNull()
            ?: throw NoSuchElementException("No details for game $gameId")
    }
}
