/*
 * A TopicStatus that names a topic with no further detail, unlike TopicError, which also carries a
 * reason. Its text is a decoded prefix, the topic name and a closing parenthesis, and the
 * companion's init block sets both strings when the class first loads.
 */
package app.subscription

import com.unity3d.player.UnityPlayerActivity

data class TopicId(val topicName: String) : TopicStatus() {

    companion object {
        internal lateinit var prefix: String
            private set

        internal lateinit var topicNameNullMessage: String
            private set


        init {
            initConstants(false)
        }

        @JvmStatic
        fun initConstants(z: Boolean) {
            if (z) {
                initConstants(false)
            }
            topicNameNullMessage = TopicError.decodeString(UnityPlayerActivity.adjustValue("2B111B3E183E121B0D"))
            prefix = TopicError.decodeString(UnityPlayerActivity.adjustValue("0C0B08341E03005E1C1818131C3D1C11124E"))
        }

    }

    override fun toString() = buildString {
        append(prefix)
        append(topicName)
        append(")")
    }

}
