// Stand-in for the client event logging library's presence change event.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.game.PresenceStatus

data class SocialPresenceUpdated(val status: PresenceStatus?, val playerId: String?, val sessionId: String?)
