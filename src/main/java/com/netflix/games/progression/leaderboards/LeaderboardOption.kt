package com.netflix.games.progression.leaderboards

/** Which occurrence of a recurring leaderboard to read: the running one or the one before it. */
enum class LeaderboardOption { CURRENT, PREVIOUS }

/** Which way a page request moves from its cursor. */
enum class FetchDirection { FORWARD, BACKWARD }
