/*
 * Holds the result of listing achievements. A status is always paired with an optional list of
 * entries. Error carries the failing status. Success fixes its status to SUCCESS, so callers can
 * branch on status alone or on the subtype.
 */
package achievements

import app.achievements.AchievementStatus2
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.unity3d.player.UnityPlayerActivity
import app.ngp.util.ListToStringHelper

/**
 * Sealed, so a when over the two subtypes needs no else branch.
 */
sealed interface ListAchievementResult {
    val status: AchievementStatus2
    val achievements: List<AchievementEntry>?
    
    data class ListAchievementError(
        override val status: AchievementStatus2,
        override val achievements: List<AchievementEntry>? = null
    ) : ListAchievementResult {
        // Builds the text from the status, then lets ListToStringHelper append the list and the
        // closing ')'.
        override fun toString(): String = ListToStringHelper.appendListAndClose(
            StringBuilder(UnityPlayerActivity.adjustValue("2811040D1B13024D011A1119141D5C"))
                .append(status)
                .append(UnityPlayerActivity.adjustValue("42500C020608021317031503151D5C")),
            achievements,
            ')'
        )
    }
    
    data class ListAchievementSuccess(
        override val achievements: List<AchievementEntry>?
    ) : ListAchievementResult {
        /**
         * Status is not a constructor parameter, so a success cannot be built with a non-SUCCESS
         * status, and it is left out of equals.
         */
        override val status: AchievementStatus2 = AchievementStatus2.SUCCESS
        override fun toString(): String = ListToStringHelper.appendListAndClose(
            StringBuilder(UnityPlayerActivity.adjustValue("3D050E020B12144D130D18040418040A001C1A0350")),
            achievements,
            ')'
        )
    }
}
