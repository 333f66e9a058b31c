package app.social

import app.subscription.Provider

/** Receives each subscription event, with its topic string, that the echo manager delivers. */
interface EventSink {
    fun handleEvent(eventString: String, eventObject: Provider<*>)
}
