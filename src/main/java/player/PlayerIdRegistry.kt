package player

/** The id of the player the game currently plays as; the access service keeps it in step with the user agent. */
class PlayerIdRegistry private constructor() {
    @Volatile
    var currentPlayerId: String? = null
        private set

    fun updateCurrentPlayerId(playerId: String?) {
        currentPlayerId = playerId
    }

    companion object {
        private val INSTANCE = PlayerIdRegistry()

        @JvmStatic
        fun instance(): PlayerIdRegistry = INSTANCE
    }
}
