package com.netflix.games.performance.crashreporting

/** The crash reporting API that a game gets from NetflixGames. */
interface CrashReportingApi
