/*
 * Handles nodes from the request dispatcher's state flow for an EchoManager. Topic ids are logged,
 * and one topic name also schedules the manager's pollTask after 30 seconds. Topic errors are only
 * logged.
 */
package app.social

import app.subscription.BaseNode
import app.subscription.TopicError
import app.subscription.TopicId
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.MainThreadUtils
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.flow.FlowCollector

class EventCollector<T>(private val manager: EchoManager) : FlowCollector<BaseNode> {
    override suspend fun emit(node: BaseNode) {
        val tag = UnityPlayerActivity.adjustValue("0016321201020E041E3D050F120D130E1506071F03290F0F0309171C")
        // BaseNode kinds other than these two are ignored.
        when (node) {
            is TopicId -> {
                Log.a(tag, UnityPlayerActivity.adjustValue("3D050F120D130E1506071F03411D140406171D030B14024047111D1E190E5B4E") + node.topicName)
                // This post does not remove earlier ones, so it can stack on a pollTask schedule
                // that is already pending.
                if (node.topicName == UnityPlayerActivity.adjustValue("00171D4C1D050C48170D1802")) {
                    MainThreadUtils.handler.postDelayed(manager.pollTask, 30000)
                }
            }

            is TopicError -> {
                Log.a(tag, UnityPlayerActivity.adjustValue("3D050F120D130E1506071F034108000E09170A50190E1E08045F52") + node.topicName)
            }
        }
    }
}
