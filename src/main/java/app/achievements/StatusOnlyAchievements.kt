/*
 * Represents a list result that has a status but no achievements; equality and hashing use the
 * status alone.
 */
package app.achievements

import com.netflix.games.progression.achievements.Achievement
import com.unity3d.player.UnityPlayerActivity

class StatusOnlyAchievements(status: AchievementStatus2) :
    Achievements {

    override val source: AchievementStatus2 = status

    /**
     * Always empty, so callers reading entries get an empty list rather than null.
     */
    override val entries: List<Achievement> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusOnlyAchievements) return false

        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("2811040D1B13024D011A1119141D5C") + source + ')'
    }
}
