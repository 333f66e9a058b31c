// Stand-in for the client event logging library's error categories.
package com.netflix.cl.model.game

enum class ErrorType {
    achievementsApi, config, drm, identity, leaderboardApi, network, notification, profile, statsApi, zenvaDex,
}
