// Stand-in for the client event logging library: records events, contexts and sessions, tells listeners, and sends events in envelopes.
package com.netflix.cl

import com.netflix.cl.model.JsonSerializer
import com.netflix.cl.model.envelope.LoggingEnvelope
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.util.SessionListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object Logger {
    /** The logger itself, for callers that name the instance. */
    @Suppress("ObjectPropertyName")
    val INSTANCE: Logger
        get() = this

    private val ids = AtomicLong()
    val events: MutableList<Any> = CopyOnWriteArrayList()
    val contexts: MutableMap<Long, Any> = java.util.concurrent.ConcurrentHashMap()
    val sessions: MutableMap<Long, Any> = java.util.concurrent.ConcurrentHashMap()
    private val sessionListeners = CopyOnWriteArrayList<Any>()
    private val eventListeners = CopyOnWriteArrayList<(Any) -> Unit>()
    var eventSender: Any? = null
        private set

    /** What the host handed the logger when it started it (its local log and error reporting). */
    @Volatile
    var platform: Platform.PlatformImpl? = null
        private set

    @JvmStatic
    fun start(platform: Platform.PlatformImpl?) {
        this.platform = platform
    }

    /** While disabled, events and sessions are still recorded; callers may skip their logging. */
    @Volatile
    var disabled: Boolean = false

    @JvmStatic
    fun isDisabled(): Boolean = disabled

    @JvmStatic
    fun logEvent(event: Any?): Long {
        if (event == null) return 0L
        events.add(event)
        eventListeners.forEach { it(event) }
        return ids.incrementAndGet()
    }

    @JvmStatic
    fun addContext(context: Any?): Long {
        val id = ids.incrementAndGet()
        if (context != null) contexts[id] = context
        return id
    }

    @JvmStatic
    fun removeContext(id: Long?) {
        if (id != null) contexts.remove(id)
    }

    /** Removes every context of [type]: contexts of such a kind are held at most once. */
    @JvmStatic
    fun removeExclusiveContext(type: Class<*>) {
        contexts.entries.removeIf { type.isInstance(it.value) }
    }

    @JvmStatic
    fun startSession(session: Any?): Long {
        val id = ids.incrementAndGet()
        if (session != null) sessions[id] = session
        if (session is Session) sessionListeners.forEach { (it as? SessionListener)?.onStartSession(session) }
        return id
    }

    @JvmStatic
    fun endSession(id: Long?) {
        val session = if (id != null) sessions.remove(id) else null
        if (session is Session) {
            val ended = SessionEnded(id!!)
            sessionListeners.forEach { (it as? SessionListener)?.onEndSession(session, ended) }
        }
    }

    @JvmStatic
    fun addSessionListeners(vararg listeners: Any?) {
        listeners.filterNotNull().forEach { sessionListeners.add(it) }
    }

    /** Events logged from now on are handed to [listener] as well. */
    @JvmStatic
    fun addEventListener(listener: (Any) -> Unit) {
        eventListeners.add(listener)
    }

    @JvmStatic
    fun setEventSender(sender: Any?) {
        eventSender = sender
    }

    /** Returns the recorded events and clears them; an [EventSender] that was set gets them in one envelope. */
    @JvmStatic
    fun flush(): List<Any> {
        val out = events.toList()
        events.removeAll(out)
        val sender = eventSender as? EventSender
        if (sender != null && out.isNotEmpty()) {
            val envelope = LoggingEnvelope()
            contexts.values.forEach { (it as? JsonSerializer)?.let { c -> envelope.addContext(c.toJSONObject()) } }
            out.forEach { (it as? JsonSerializer)?.let { e -> envelope.addEvent(e.toJSONObject()) } }
            sender.sendEnvelope(envelope)
        }
        return out
    }
}
