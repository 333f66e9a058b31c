package com.netflix.games.player.access

import access.PlayerAccessState

/** Tells the game that the player's access changed: the state now, and the one before. */
data class PlayerAccessEvent(val current: PlayerAccessState?, val previous: PlayerAccessState?)
