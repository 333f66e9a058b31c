package app.drm.license

/** The message layer's callbacks and error reports (the license agent's name for them). */
typealias FetchAchievementContinuation = LoggingSessionManager
