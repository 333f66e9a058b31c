package com.netflix.games.discovery.models

import fragments.SectionFragment

// A game of a section as the server gave it: its id, its name, who invited the player and where it was shown.
data class GraphQLGame(
    val game: SectionFragment.GameId,
    val name: String,
    val friendshipSender: String?,
    val trackingInfo: GameTrackingInfo,
)
