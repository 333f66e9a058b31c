/*
 * Pairs a topic name with a TopicDescriptor and prints both between a decoded prefix and a closing
 * parenthesis, with a decoded separator between them. The descriptor's own toString is nested in,
 * so a Topic holding a Payload prints the Payload's prefix, JSON and parenthesis before the
 * Topic's final parenthesis.
 */
package app.subscription

import com.unity3d.player.UnityPlayerActivity

data class Topic(
    @JvmField val name: String,
    @JvmField val descriptor: TopicDescriptor
) {

    companion object {
        internal lateinit var prefix: String
            private set
        internal lateinit var separator: String
            private set

        internal lateinit var nameNullMessage: String
            private set
        internal lateinit var descriptorNullMessage: String
            private set


        init {
            initConstants(false)
        }

        @JvmStatic
        fun initConstants(z: Boolean) {
            if (z) {
                initConstants(false)
            }
            prefix = TopicError.decodeString(UnityPlayerActivity.adjustValue("110C1F242F1F031F0B5F061B121640"))
            separator = TopicError.decodeString(UnityPlayerActivity.adjustValue("735E1B3609111E131C121A0942"))
            descriptorNullMessage = TopicError.decodeString(UnityPlayerActivity.adjustValue("2F1F1936161507131A04"))
            nameNullMessage = TopicError.decodeString(UnityPlayerActivity.adjustValue("311F0632"))
        }

    }

    override fun toString() = buildString {
        append(prefix)
        append(name)
        append(separator)
        append(descriptor)
        append(")")
    }

}
