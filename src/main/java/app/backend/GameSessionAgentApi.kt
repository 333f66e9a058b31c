package app.backend

import com.netflix.games.player.access.PlayerAccessEvent

/** What the game session agent hears about: the player's access and the platform's own screens. */
interface GameSessionAgentApi {
    fun onPlayerAccessChanged(event: PlayerAccessEvent)
    fun onNetflixUiShown()
    fun onNetflixUiHidden()
}
