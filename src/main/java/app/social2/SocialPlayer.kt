/*
 * An immutable player model in which only `id` and `presence` are required. The other fields
 * default to null, an empty list, or `PresenceStatus2.NA`. The data class equality and `copy`
 * cover all eight constructor fields.
 */
package app.social2

import app.presence.PresenceStatus2
import app.social.db.ConnectionState
import com.unity3d.player.UnityPlayerActivity

//=======================================================================================
// Models
//=======================================================================================

data class SocialPlayer(
    val id: String,
    @JvmField val displayName: String? = null,
    val profileUrl: String? = null,
    @JvmField val platform: PresenceStatus2? = PresenceStatus2.NA,
    val friends: List<Any> = emptyList(),
    val presence: ConnectionState,
    val statusText: String? = null,
    val rank: Int? = null
) {
    /**
     * A read-only alias for `id`; as a body property it is left out of equality and `copy`.
     */
    val playerId: String get() = id

    /**
     * Joins the eight fields in constructor order, each preceded by `adjustValue` text and printed
     * as "null" when absent, and closes with ")".
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("") + id +
            UnityPlayerActivity.adjustValue("") + displayName +
            UnityPlayerActivity.adjustValue("") + profileUrl +
            UnityPlayerActivity.adjustValue("") + platform +
            UnityPlayerActivity.adjustValue("") + friends +
            UnityPlayerActivity.adjustValue("") + presence +
            UnityPlayerActivity.adjustValue("") + statusText +
            UnityPlayerActivity.adjustValue("") + rank + ")"
}
