package app.backend

/** The type the game session agent is looked up by. */
typealias GameSessionService = GameSessionAgentApi
