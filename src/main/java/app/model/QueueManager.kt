package app.model

import app.flow.AgentClient
import app.flow.ConfigValue
import app.flow.RequestDispatcher
import app.network.session.ConnectionState
import app.network.session.ConnectionStatus
import app.network.session.SessionListener2
import app.subscription.Payload
import app.subscription.SubscriptionUpdate
import app.subscription.Topic
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject

/**
 * The dispatcher's connection: sends go out through [storage], the topics asked for are kept until
 * they are removed, and [listener] gets what arrives for them through [sessionListener].
 */
class QueueManager(svc: AgentClient, val config: ConfigValue, val listener: RequestDispatcher) {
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

    /**
     * Hears the platform agent's session: a connected state puts the dispatcher online and a close
     * takes it offline; each other message is an update, read by the names of [SubscriptionUpdate]'s
     * fields, for the requested topic of that name (or a topic made from its data).
     */
    val sessionListener = object : SessionListener2 {
        override fun dispatch(event: ConnectionState) = listener.setOnline(event.status == ConnectionStatus.CONNECTED)

        override fun hasListener(name: String) = synchronized(requests) { requests.any { it.name == name } }

        override fun isConnected() = this@QueueManager.isConnected

        override fun onClose() = listener.setOnline(false)

        override fun onMessage(text: String) {
            val json = try { JSONObject(text) } catch (e: JSONException) { return }
            val name = json.optString("topic")
            val data = Payload(json.optJSONObject("data") ?: json)
            val topic = synchronized(requests) { requests.firstOrNull { it.name == name } } ?: Topic(name, data)
            listener.dispatch(SubscriptionUpdate(json.optString("subscriptionId"), json.optLong("updatedAt", System.currentTimeMillis()), data, topic))
        }
    }
}
