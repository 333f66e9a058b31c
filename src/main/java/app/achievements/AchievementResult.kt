package app.achievements

import com.netflix.games.progression.achievements.Achievement

/** The result of an unlock: its status and the achievement. */
interface AchievementResult {
    val source: AchievementStatus2
    val achievement: Achievement
}
