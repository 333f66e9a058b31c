package app.achievements

import com.netflix.games.progression.achievements.Achievement

/** The result of listing achievements: its status and the achievements (empty on failure). */
interface Achievements {
    val source: AchievementStatus2
    val entries: List<Achievement>
}
