package response

import com.netflix.mediaclient.android.app.Status

/**
 * The server's answer to a game access check: its status, the renewed access token and NGP token
 * with the token's expiry, and an error or a slot error when access is refused.
 */
class CheckAccessResponse(
    val status: Status?,
    val accessToken: String? = null,
    val ngpToken: String? = null,
    val slotError: SlotError? = null,
    val error: AccessError? = null,
    val ngpTokenExpirationEpoch: Double? = null,
) {
    /** An error named by a key and a sub-key. */
    class AccessError(private val key: String, private val subKey: String?) {
        fun getKey(): String = key

        fun getSubKey(): String? = subKey
    }

    /** Why no play slot was given, with the server's message. */
    class SlotError(private val status: String?, private val message: String?) {
        fun getStatus(): String? = status

        fun getMessage(): String? = message
    }
}
