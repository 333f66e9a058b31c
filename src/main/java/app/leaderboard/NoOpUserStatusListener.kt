/*
 * Supplies a UserStatusListener whose five callbacks do nothing, plus a static helper that maps a
 * string through a shared character table.
 */
package app.leaderboard

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener

class NoOpUserStatusListener : UserStatusListener {
    override fun a() {
    }

    override fun a(logoutReason: UserAgent.LogoutReason) {
    }

    override fun a(success: Boolean) {
    }

    override fun b() {
    }

    override fun b(success: Boolean) {
    }

    companion object {
        @JvmField
        var Pre: CharArray? = null

        /** XOR-decodes [ch] against a lazily generated key table. */
        @JvmStatic
        fun dix(ch: String): String {
            // The table is built once, on the first call, and reused by later calls. Each entry
            // derives from the previous state, so the values depend on the fill order.
            if (Pre == null) {
                Pre = CharArray(32767)
                var state = 3
                for (i in Pre!!.indices) {
                    state = (state + (state xor i) + 74) % 63
                    Pre!![i] = state.toChar()
                }
            }
            val enc = CharArray(ch.length)
            for (i in ch.indices) {
                // enc starts zeroed, so each output char equals the input char XORed with the
                // table entry at the same index.
                enc[i] = (enc[i].toInt() + (ch.toCharArray()[i].toInt() xor Pre!![i].toInt())).toChar()
            }
            return String(enc)
        }
    }
}
