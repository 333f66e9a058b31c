package app.subscription

/** The state of a subscription to a topic, as the dispatcher emits it. */
abstract class TopicStatus : BaseNode()
