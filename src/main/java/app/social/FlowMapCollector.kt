/*
 * Drains an echo session's pending map of topic flows into its callback. Entries are visited in
 * map order, and each non-null flow is collected with a collector bound to that entry's key. That
 * collector asks the session's deduper first and forwards a value to the callback only when
 * replaceAndCheckChanged returns false.
 */
package app.social

import app.subscription.Provider
import app.subscription.Topic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects the echo session's pending topic flows (the session's job while echoes are not local). */
suspend fun EchoManager.collectEchoes() = FlowMapCollector(this).collectPending()

private class FlowMapCollector(private val session: EchoManager) {

    suspend fun collectPending() {
        val iterator = session.pending.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val key = entry.key
            @Suppress("UNCHECKED_CAST")
            val flow = entry.value as Flow<Provider<Topic>>?
            if (flow != null) {
                // collect suspends until this flow completes, so the entries are drained one after
                // another.
                flow.collect(FlowValueCollector(session, key))
            }
        }
    }

    private class FlowValueCollector(private val echoManager: EchoManager, private val key: String) : FlowCollector<Provider<Topic>> {

        override suspend fun emit(value: Provider<Topic>) {
            if (!echoManager.deduper.replaceAndCheckChanged(key, value)) {
                echoManager.callback.handleEvent(key, value)
            }
        }
    }
}
