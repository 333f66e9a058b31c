/*
 * Exposes the tracker's companion TraceSpec presets under session-oriented names. It also serves
 * as a named logger, whose tag PerformanceTracker uses when report parsing fails.
 */
package app.tracing

import com.unity3d.player.UnityPlayerActivity
import logging.BaseLogger

object SessionLevelsConfig : BaseLogger(UnityPlayerActivity.adjustValue("3E151F0701130A041C0D1520041A130E060123110300090415")) {
    val sessionLevels: List<TraceSpec> get() = PerformanceTracker.defaultLevels
    val sessionLevel: TraceSpec get() = PerformanceTracker.homeLevel
    val navigationLevel: TraceSpec get() = PerformanceTracker.browseLevel
    val playbackLevel: TraceSpec get() = PerformanceTracker.watchLevel
}
