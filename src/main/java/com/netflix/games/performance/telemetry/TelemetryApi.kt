package com.netflix.games.performance.telemetry

/** The telemetry API that a game gets from NetflixGames. */
interface TelemetryApi
