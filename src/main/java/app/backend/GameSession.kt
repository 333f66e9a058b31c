package app.backend

/** The game session as its users hold it: the game session agent's API. */
typealias GameSession = GameSessionAgentApi
