/*
 * A ToggleProvider whose flag defaults to true but can still be set to false. Its text is a
 * decoded prefix, the flag's value and a closing parenthesis, so ToggleOn() ends with true and a
 * parenthesis.
 */
package app.subscription

import com.unity3d.player.UnityPlayerActivity

data class ToggleOn(
    private val isOpen: Boolean = true
) : ToggleProvider() {
    companion object {
        internal lateinit var prefix: String
            private set

        init {
            initConstants(false)
        }

        @JvmStatic
        fun initConstants(z: Boolean) {
            if (z) {
                initConstants(false)
            }
            prefix = TopicError.decodeString(UnityPlayerActivity.adjustValue("100E0E395319003918120647"))
        }

    }

    override fun toString() = buildString {
        append(prefix)
        append(isOpen.toString())
        append(")")
    }

}
