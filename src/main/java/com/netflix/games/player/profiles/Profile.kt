package com.netflix.games.player.profiles

/** A player as the game sees it: the player id and the player's handle. */
data class Profile(val playerId: String, val handle: String?)
