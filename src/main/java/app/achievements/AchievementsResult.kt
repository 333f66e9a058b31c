/*
 * Carries a list of achievements as a successful result. Equality, hashing and toString all go
 * through entries, since source is the same SUCCESS value for every instance.
 */
package app.achievements

import com.netflix.games.progression.achievements.Achievement
import com.unity3d.player.UnityPlayerActivity

/**
 * Achievements list; its status is always [AchievementStatus2.SUCCESS].
 */
class AchievementsResult(achievements: List<Achievement>) :
    Achievements {

    override val entries: List<Achievement> = achievements

    override val source: AchievementStatus2 = AchievementStatus2.SUCCESS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementsResult) return false

        // List equality compares elements in order, so the same achievements in a different order
        // are not equal.
        if (entries != other.entries) return false

        return true
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("3D050E020B12144D130D18040418040A001C1A0350") + entries + ')'
    }
}
