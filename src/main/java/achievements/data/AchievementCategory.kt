package achievements.data

/** The kind of a stored achievement; rows keep its ordinal. */
enum class AchievementCategory {
    DEFAULT,
}
