/*
 * Holds the result of fetching one achievement, in the same shape as the list result. Errors may
 * carry an entry and a private message. A success always holds a non-null entry and reports
 * SUCCESS.
 */
package achievements

import app.achievements.AchievementStatus2
import text.ToStringHelper
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.unity3d.player.UnityPlayerActivity

/**
 * Consumers read status and achievement through this interface, and achievement is null when an
 * error carries no entry.
 */
sealed interface SingleAchievementResult {
    val status: AchievementStatus2
    val achievement: AchievementEntry?
    
    data class SingleAchievementError(
        override val status: AchievementStatus2,
        override val achievement: AchievementEntry? = null,
        private val errorMessage: String? = null
    ) : SingleAchievementResult {
        // The private errorMessage is still shown here, because ToStringHelper appends it before
        // the closing ')'.
        override fun toString(): String = ToStringHelper.appendValueAndClose(
            StringBuilder(UnityPlayerActivity.adjustValue("2811040D1B13024D011A1119141D5C"))
                .append(status)
                .append(UnityPlayerActivity.adjustValue("42500C0206080213170315031553"))
                .append(achievement)
                .append(UnityPlayerActivity.adjustValue("425008131C0E1528171D030C060B5C")),
            errorMessage,
            ')'
        )
    }
    
    data class SingleAchievementSuccess(
        override val achievement: AchievementEntry
    ) : SingleAchievementResult {
        /**
         * Fixed to SUCCESS and declared in the body, so it takes no part in equals, hashCode or
         * copy.
         */
        override val status: AchievementStatus2 = AchievementStatus2.SUCCESS
        override fun toString(): String =
            StringBuilder(UnityPlayerActivity.adjustValue("3D050E020B12144D130D18040418040A001C1A4D"))
                .append(achievement)
                .append(')')
                .toString()
    }
}
