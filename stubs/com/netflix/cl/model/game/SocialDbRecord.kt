// Stand-in for the client event logging library's record of one stored social player.
package com.netflix.cl.model.game

data class SocialDbRecord(
    val playerId: String?,
    val friendshipStatus: FriendshipStatus?,
    val handle: String?,
    val presenceStatus: PresenceStatus?,
    val profileId: String?,
)
