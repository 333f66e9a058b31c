// Stand-in for the client event logging library's friendship change event.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.game.FriendshipStatusAsync

data class SocialFriendshipStatusUpdated(val status: FriendshipStatusAsync?, val playerId: String?, val sessionId: String?)
