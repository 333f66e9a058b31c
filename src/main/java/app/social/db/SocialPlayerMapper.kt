/*
 * Converts a stored SocialPlayerEntry into a SocialPlayer, passing ucid, handle, avatarUrl,
 * evidences, relationship and the presence app fields in constructor order; ONLINE presence maps
 * to Available, OFFLINE to Away, and anything else to NA.
 */
package app.social.db

import app.social2.SocialPlayer
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry
import app.presence.PresenceStatus2

fun SocialPlayerEntry.toPlayerInfo(): SocialPlayer {
    val playerId = this.ucid
    val name = this.handle
    val timestamp = this.avatarUrl
    return SocialPlayer(
        playerId,
        name,
        timestamp,
        if (((this.presence === PresenceStatus.ONLINE)))
        PresenceStatus2.Available else if (((this.presence === PresenceStatus.OFFLINE))) PresenceStatus2.Away else PresenceStatus2.NA,
        this.socialEvidences,
        this.relationship,
        this.presenceAppTitle,
        this.presenceAppId
    )
}
