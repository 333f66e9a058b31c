/*
 * Pairs an achievement with an explicit status. Unlike AchievementOnlyResult, the source can be
 * any AchievementStatus2 value, and it takes part in equality.
 */
package app.achievements

import com.netflix.games.progression.achievements.Achievement
import com.unity3d.player.UnityPlayerActivity

class StatusAndAchievementResult(
    status: AchievementStatus2,
    override val achievement: Achievement
) : AchievementResult {

    override val source: AchievementStatus2 = status

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusAndAchievementResult) return false

        if (source != other.source) return false
        if (achievement != other.achievement) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // Combines both fields with the usual multiplier of 31, consistent with equals, which
        // checks both.
        result = 31 * result + achievement.hashCode()
        return result
    }

    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("2811040D1B13024D011A1119141D5C") + source +
            UnityPlayerActivity.adjustValue("42500C0206080213170315031553") + achievement + ')'
    }
}
