/*
 * Wraps a JSONObject as a TopicDescriptor and renders it as text: a prefix, set once by
 * TopicError.decodeString when the companion loads, then the JSON and a closing parenthesis.
 */
package app.subscription

import com.unity3d.player.UnityPlayerActivity
import org.json.JSONObject

data class Payload(@JvmField val payload: JSONObject) : TopicDescriptor() {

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
            prefix = TopicError.decodeString(UnityPlayerActivity.adjustValue("110C1F243F110717400109160A1640"))
            nullMessage = TopicError.decodeString(UnityPlayerActivity.adjustValue("291F07221E"))
        }

    }

    /**
     * The payload goes in through JSONObject's own toString, so the text holds compact JSON.
     */
    override fun toString() = buildString {
        append(prefix)
        append(payload)
        append(")")
    }

}
