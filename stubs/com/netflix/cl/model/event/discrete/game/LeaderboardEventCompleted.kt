// Stand-in for the client event logging library's leaderboard end event.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.game.LeaderboardService

data class LeaderboardEventCompleted(val leaderboardName: String?, val service: LeaderboardService?, val responseCode: String?, val sessionId: Any?)
