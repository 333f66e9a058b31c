package com.netflix.games.progression.achievements.uiInfra.api.models

/** An achievement as the achievements screen shows it. */
data class Achievement(
    val id: String,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val status: AchievementStatus,
) {
    /** A hidden achievement shows neither its title nor its description until it is unlocked. */
    fun isHidden(): Boolean = (status as? AchievementStatus.Locked)?.isHidden == true
}
