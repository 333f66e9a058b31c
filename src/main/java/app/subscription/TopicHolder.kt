/*
 * Wraps a single Topic and hands it back through Provider.get, as SubscriptionUpdate does without
 * the update data. Its text is a decoded prefix, the Topic's own text and a closing parenthesis,
 * and two holders are equal when their topics are equal.
 */
package app.subscription

import com.unity3d.player.UnityPlayerActivity

data class TopicHolder(private val topic: Topic) : Provider<Topic> {

    override fun get(): Topic {
        return topic
    }

    override fun toString() = buildString {
        append(prefix)
        append(topic)
        append(")")
    }

    companion object {
        internal lateinit var prefix: String
            private set

        internal lateinit var nullMessage: String
            private set


        init {
            initConstants(false)
        }

        @JvmStatic
        fun initConstants(z: Boolean) {
            if (z) {
                initConstants(false)
            }
            nullMessage = TopicError.decodeString(UnityPlayerActivity.adjustValue("2B111B3E18"))
            prefix = TopicError.decodeString(UnityPlayerActivity.adjustValue("1A100F181D241C060114400E1003141F4A"))
        }

    }
}
