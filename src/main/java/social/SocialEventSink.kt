package social

import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult

/** Where the social service logs the start and end of its presence and friends-list requests. */
interface SocialEventSink {
    fun logPresenceStart(playerIds: List<String>, correlationId: String?)

    fun logPresenceEnd(timestamp: Long, result: NetflixResult<Map<String, PresenceInfoResult>?>, correlationId: String?)

    fun logListFriendsStart(correlationId: String?)

    fun logListFriendsEnd(timestamp: Long, result: NetflixResult<List<Profile>>, correlationId: String?)
}
