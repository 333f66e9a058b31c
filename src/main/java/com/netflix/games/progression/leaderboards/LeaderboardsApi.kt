package com.netflix.games.progression.leaderboards

/** The leaderboards API that a game gets from NetflixGames. */
interface LeaderboardsApi
