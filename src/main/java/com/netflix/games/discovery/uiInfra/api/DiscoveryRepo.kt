package com.netflix.games.discovery.uiInfra.api

import app.ngp.graphql.PinotGameDetailPageQuery

/** Where the discovery screens read their games from. */
interface DiscoveryRepo {
    /** The details of one game; throws when the request fails or the server sends no such game. */
    suspend fun getGameDetails(gameId: Int): PinotGameDetailPageQuery.Game
}
