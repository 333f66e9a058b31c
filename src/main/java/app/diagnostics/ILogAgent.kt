package app.diagnostics

/** The agent that schedules and sends the client's logged events; looked up as [LogAgent]. */
interface ILogAgent : LogAgent
