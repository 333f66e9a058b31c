package app.model

import app.flow.AgentClient
import app.flow.ChangeListener
import app.flow.ConfigValue
import app.subscription.Topic
import java.util.Collections

/**
 * The dispatcher's connection: sends go out through [storage], the topics asked for are kept until
 * they are removed, and [listener] gets what arrives for them.
 */
class QueueManager(svc: AgentClient, val config: ConfigValue, val listener: ChangeListener) {
    val storage: AgentClient = svc

    @Volatile
    var isConnected: Boolean = false

    val requests: MutableSet<Topic> = Collections.synchronizedSet(LinkedHashSet())

    fun addRequest(topic: Topic) {
        requests.add(topic)
    }

    fun removeRequest(topic: Topic) {
        requests.remove(topic)
    }
}
