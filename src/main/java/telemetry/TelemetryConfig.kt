package telemetry

import app.config.AchievementsFeatureKey

/** The telemetry settings, read from the config agent. */
class TelemetryConfig(val configAgent: AchievementsFeatureKey)
