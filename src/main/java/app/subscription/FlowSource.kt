package app.subscription

import kotlinx.coroutines.flow.Flow

/** Something that hands out, per topic, the flow of the updates published on it. */
interface FlowSource {
    fun sharedFlowFor(topic: Topic): Flow<Provider<Topic>>
}
