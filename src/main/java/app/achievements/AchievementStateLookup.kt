package app.achievements

/** The achievements service that the public API hands its calls to ([AchievementManager]). */
interface AchievementStateLookup

/** The same service under the name the API holds it by. */
typealias AchievementService = AchievementStateLookup
