/*
 * Defines the fixed event names, each holding the wire string that EventSink matches on. It also
 * has a decode helper that XORs each character with a key table built on first use and kept in
 * keyTable.
 */
package events

enum class EventName (val eventName: String) {
    ON_USER_STATE_CHANGE("onUserStateChange"),
    ON_NETFLIX_UI_VISIBLE("onNetflixUiVisible"),
    ON_NETFLIX_UI_HIDDEN("onNetflixUiHidden"),
    GAME_PLAY_EVENT_START("gamePlayEventStart"),
    GAME_PLAY_EVENT_HEARTBEAT("gamePlayEventHeartbeat"),
    GAME_PLAY_EVENT_STOP("gamePlayEventStop");

    companion object {
        @JvmField
        var keyTable: CharArray? = null

        @JvmStatic
        fun decode(encoded: String) : String {
            // Size of the key table; an input longer than this many characters would index past
            // its end.
            val length = 0x7fff
            // The XOR key table is built once and shared by all calls.
            if (keyTable == null) {
                keyTable = CharArray(length)
                var hash = 3
                for (i in keyTable!!.indices) {
                    // Each key stays in 0..62, because the sum is non-negative for these indices
                    // and the modulus bounds it.
                    hash = (hash + (hash xor i) + 31) % 63
                    keyTable!![i] = hash.toChar()
                }
            }

            val ret = CharArray(encoded.length)
            val encodedCharArray = encoded.toCharArray()
            for (i in encoded.indices) {
                // ret starts zero-filled, so the addition only stores the input character XORed
                // with the key at the same index.
                ret[i] = (ret[i].code + (encodedCharArray[i].code xor keyTable!![i].code)).toChar()
            }
            return String(ret)
        }
    }
}
