package com.netflix.games.progression.achievements.uiInfra.api.models

import java.util.Date

/** Whether an achievement on the screen is still locked (and maybe hidden) or unlocked, and when. */
sealed class AchievementStatus {
    data class Locked(val isHidden: Boolean) : AchievementStatus()

    data class Unlocked(val unlockedAtMillis: Long?) : AchievementStatus() {
        fun date(): Date? = unlockedAtMillis?.let { Date(it) }
    }
}
