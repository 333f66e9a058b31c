package app.flow

/** Holds the real-time connection's settings, handed from the agent to its dispatcher's connection. */
class ConfigValue
