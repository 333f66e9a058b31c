// Stand-in for the client event logging library's leaderboard calls.
package com.netflix.cl.model.game

enum class LeaderboardService { fetchInfo, fetchTop, fetchMore, fetchAroundUser, fetchUser }
