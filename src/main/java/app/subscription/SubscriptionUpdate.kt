/*
 * Carries one update to a subscription (its id, timestamp, JSON payload and topic) and exposes the
 * topic through Provider.get. Its text form joins the labels decoded in the companion with the
 * Payload and Topic texts, so parentheses from those classes nest inside its own. The companion
 * fields must be set before toString runs, and its init block does that when the class loads.
 */
package app.subscription

import com.unity3d.player.UnityPlayerActivity

data class SubscriptionUpdate(
    val subscriptionId: String,
    val updatedAt: Long,
    val data: Payload,
    private val topic: Topic
) : Provider<Topic> {

    override fun get(): Topic {
        return topic
    }

    /**
     * The result is the prefix and id, a label, updatedAt in decimal, then the payload and topic
     * texts, each closed by its own parenthesis before the final one.
     */
    override fun toString() = buildString {
        append(prefix)
        append(subscriptionId)
        append(updatedAtLabel)
        append(updatedAt.toString())
        append(dataLabel)
        append(data)
        append(topicLabel)
        append(topic)
        append(")")
    }

    companion object {
        internal lateinit var prefix: String
            private set

        internal lateinit var subscriptionIdNullMessage: String
            private set
        internal lateinit var updatedAtLabel: String
            private set
        internal lateinit var dataLabel: String
            private set
        internal lateinit var topicLabel: String
            private set
        internal lateinit var topicNullMessage: String
            private set
        internal lateinit var dataNullMessage: String
            private set


        init {
            initConstants(false)
        }

        /**
         * Passing true repeats the assignments: a nested call with false sets every field, then
         * the outer call sets them again.
         */
        @JvmStatic
        fun initConstants(z: Boolean) {
            if (z) {
                initConstants(false)
            }
            updatedAtLabel = TopicError.decodeString(UnityPlayerActivity.adjustValue("735E1E271F1107130C361C47"))
            prefix = TopicError.decodeString(UnityPlayerActivity.adjustValue("0B111B3E18341202095F1B0F1D001E0E1E031A27170E230650"))
            dataLabel = TopicError.decodeString(UnityPlayerActivity.adjustValue("735E0F360F114E"))
            topicLabel = TopicError.decodeString(UnityPlayerActivity.adjustValue("735E1F380B19104B"))
            topicNullMessage = TopicError.decodeString(UnityPlayerActivity.adjustValue("2B111B3E18"))
            subscriptionIdNullMessage = TopicError.decodeString(UnityPlayerActivity.adjustValue("2C0B092418021A061C1E07143617"))
            dataNullMessage = TopicError.decodeString(UnityPlayerActivity.adjustValue("3B1F1F36"))
        }

    }
}
