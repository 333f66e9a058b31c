package achievements.data

/** The stored achievement state, under the name that the repositories and syncer use. */
typealias AchievementState = AchievementAccessors
