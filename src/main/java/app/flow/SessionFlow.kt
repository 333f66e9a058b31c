package app.flow

import app.subscription.Provider
import app.subscription.Topic
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

/** One subscribed topic: its updates are emitted on [flow]; [job] is the collection tied to it. */
class SessionFlow(val keyHolder: Topic) {
    val flow = MutableSharedFlow<Provider<Topic>>(extraBufferCapacity = 16)
    var job: Job? = null
}
