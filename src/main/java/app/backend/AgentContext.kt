package app.backend

/** The context that a game session's access checks run in. */
interface AgentContext
