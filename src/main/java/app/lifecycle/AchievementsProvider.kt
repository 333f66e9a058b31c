package app.lifecycle

/** The SDK's single provider of achievement tracking, once the platform has created it. */
interface AchievementsProvider {
    companion object {
        @Volatile
        internal var current: AchievementsProvider? = null

        @JvmStatic
        fun getInstance(): AchievementsProvider? = current
    }
}
