package app.diagnostics

/** The agent that schedules and sends the client's logged events. */
interface ILogAgent
