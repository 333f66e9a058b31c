package app.flow

import app.subscription.Provider
import app.subscription.Topic

/** Told of each update that arrives for a subscribed topic. */
interface ChangeListener {
    fun dispatch(sub: Provider<Topic>)
}
