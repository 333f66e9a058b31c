package app.social

import app.subscription.Provider
import kotlinx.coroutines.flow.FlowCollector

private class FlowMapCollector(private val session: EchoManager) {

    /**
     * Pending flows are collected one after another, so a flow that never completes holds back the
     * entries after it.
     */
    suspend fun collectPending() {
        val iterator = session.pending.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val key = entry.key
            val flow = entry.value
            if (flow != null) {
                flow.collect(FlowValueCollector(session, key))
            }
        }
    }

    private class FlowValueCollector(private val echoManager: EchoManager, private val key: String) : FlowCollector<Provider> {

        /**
         * Values the deduper flags for this key never reach the callback.
         */
        override suspend fun emit(value: Provider) {
            if (!echoManager.deduper.isDuplicate(key, value)) {
                echoManager.callback.handleEvent(key, value)
            }
        }
    }
}
