package com.netflix.games.progression.leaderboards

import app.api.LeaderboardApi

/** The leaderboards API that a game gets from NetflixGames: the client's reads. */
interface LeaderboardsApi : LeaderboardApi
