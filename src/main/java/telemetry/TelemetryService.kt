package telemetry

import app.backend.GameSessionAgent
import com.netflix.nfgsdk.internal.GameAppContext
import cl.ClLogger
import platform.AchievementsPlatform

/** Sends the game's telemetry within its game session. */
class TelemetryService(
    val logger: AchievementsPlatform,
    val clLogger: ClLogger,
    val sessionAgent: GameSessionAgent,
    val gameAppContext: GameAppContext
)
