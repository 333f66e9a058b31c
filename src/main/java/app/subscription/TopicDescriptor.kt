package app.subscription

/** What a topic carries beside its name. */
abstract class TopicDescriptor
