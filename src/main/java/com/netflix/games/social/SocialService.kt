package com.netflix.games.social

import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile

/** The social work behind the social API: presence of given players and the current player's friends. */
interface SocialService {
    suspend fun fetchPresence(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>?>

    suspend fun listFriends(): NetflixResult<List<Profile>>
}
