package game.achievements

/** The event logger under the names the syncers use for it. */
typealias AchievementClient2 = AchievementEventLogger

typealias AchievementClientImpl = AchievementEventLogger
