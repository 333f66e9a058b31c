package telemetry

import com.netflix.games.performance.telemetry.TelemetryApi

/** Telemetry API handed to the game. */
class TelemetryApiImpl(val service: TelemetryService, val config: TelemetryConfig) : TelemetryApi
