package session

/** The game-play session that the SDK's in-game notifications are shown in. */
data class GameSessionInfo(val gamePlaySessionId: String)
