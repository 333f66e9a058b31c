// Stand-in for the client event logging library's leaderboard start event.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.game.LeaderboardService

data class LeaderboardEventStarted(val leaderboardName: String?, val service: LeaderboardService?, val sessionId: Any?)
