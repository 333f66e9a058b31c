package achievements.data

/** Maps a stored state code back to its state; null for a code it does not know. */
object AchievementCategoryLookup {
    @JvmStatic
    fun fromValue(code: Int): AchievementAccessors? = AchievementAccessors.fromCode(code)
}
