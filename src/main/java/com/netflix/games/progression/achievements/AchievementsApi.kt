package com.netflix.games.progression.achievements

import app.achievements.AchievementResult
import app.achievements.Achievements
import com.netflix.games.Callback

/** What a game calls to read, show and unlock its achievements. */
interface AchievementsApi {
    fun getAchievements(callback: Callback<Achievements>)
    fun showAchievementsPanel()
    fun unlockAchievement(achievementId: String, callback: Callback<AchievementResult>)
}
