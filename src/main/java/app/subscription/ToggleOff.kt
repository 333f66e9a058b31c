/*
 * A ToggleProvider whose flag defaults to false. Its text is a decoded prefix, the flag as true or
 * false, and a closing parenthesis, so ToggleOff() prints the prefix followed by false and a
 * parenthesis.
 */
package app.subscription

import com.unity3d.player.UnityPlayerActivity

data class ToggleOff(
    private val isOpen: Boolean = false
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
            prefix = TopicError.decodeString(UnityPlayerActivity.adjustValue("1C1204241E581A0527070D1442"))
        }

    }

    override fun toString() = buildString {
        append(prefix)
        append(isOpen.toString())
        append(")")
    }

}
