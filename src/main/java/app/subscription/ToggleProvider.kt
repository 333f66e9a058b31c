package app.subscription

/** A topic that is switched on or off. */
abstract class ToggleProvider : TopicDescriptor()
