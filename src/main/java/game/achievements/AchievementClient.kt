package game.achievements

/** Where the achievements service reports its client events; [AchievementEventLogger] logs them. */
interface AchievementClient
