package com.netflix.games.discovery.uiInfra.api

import app.ngp.graphql.PinotGameDetailPageQuery
import app.ngp.graphql.PinotGamesSdkMenuPageNewData

/** Where the discovery screens read their pages and games from. */
interface DiscoveryRepo {
    /** The first sections of the page at [path], with the games' logos. */
    suspend fun getPage(path: String): PinotGamesSdkMenuPageNewData

    /** The sections of the page at [path] that follow [cursor]. */
    suspend fun fetchNextPage(path: String, cursor: String?): PinotGamesSdkMenuPageNewData

    /** The entities of the section [sectionId] that follow [cursor]. */
    suspend fun fetchSection(sectionId: String, cursor: String?): SectionPage

    /** The details of one game; throws when the request fails or the server sends no such game. */
    suspend fun getGameDetails(gameId: Int): PinotGameDetailPageQuery.Game

    /** A section's next entities, under the part that matches the section's kind. */
    data class SectionPage(val audienceFilters: Part?, val jawSection: Part?, val grid3x3: Part?) {
        data class Part(val fragment: Fragment?)

        data class Fragment(val entities: Entities?)

        data class Entities(val pageInfo: PageInfo?, val edges: List<Any>?)

        data class PageInfo(val endCursor: String?)
    }
}
