package app.backend

/** The game session agent, as the leaderboard event notifiers name it. */
typealias GameSessionAgentImpl = GameSessionAgent
