package app.achievements

import com.netflix.games.progression.achievements.Achievement

/** The result of listing achievements: its status and the achievements (empty on failure). */
interface Achievements {
    val source: AchievementStatus2
    val entries: List<Achievement>

    /** The same values under the names the manager reads. */
    val achievements: List<Achievement>? get() = entries
    val status: AchievementStatus2 get() = source
}
