package app.config

/** The user-state changes that make [UserAgentManager] reload its settings. */
enum class EventSink {
    Primary,
    Secondary,
    Tertiary
}
