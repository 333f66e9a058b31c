package app.subscription

/** The connection switched on or off, as the dispatcher's message flow carries it. */
abstract class ToggleProvider : BaseEntity()
