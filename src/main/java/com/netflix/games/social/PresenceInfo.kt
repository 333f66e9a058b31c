package com.netflix.games.social

import com.netflix.games.Error

/** Presence of one player. */
data class PresenceInfo(val playerId: String, val status: PresenceStatus?)

/** Presence of one requested player, or why it could not be had. */
data class PresenceInfoResult(val presenceInfo: PresenceInfo?, val error: Error?) {
    val presence: PresenceInfo? get() = presenceInfo
}
