/*
 * Defines a Throwable with a message-only constructor and a message-plus-cause constructor. Its
 * companion fills two private strings when the class is first initialized, and initStrings can
 * fill them again on request.
 */
package app.drm

@Suppress("SpellCheckingInspection")
internal class PlayerException : Throwable {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)

    companion object {
        private lateinit var messageText: String
        private lateinit var causeMessage: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            // With reinit true, the plain fill runs first and the same assignments then run again,
            // so both paths end in the same state.
            if (reinit) {
                initStrings(false)
            }
            messageText = WidevineDeviceProps.decodeString("")
            causeMessage = WidevineDeviceProps.decodeString("")
        }

    }
}
