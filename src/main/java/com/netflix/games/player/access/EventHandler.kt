package com.netflix.games.player.access

/** A game's handler of access events: told each time the player's access changes. */
fun interface EventHandler {
    fun onPlayerAccessChanged(event: PlayerAccessEvent)
}
