// Stand-in for the client event logging library's achievement actions.
package com.netflix.cl.model.game

enum class AchievementActionType { achievementUnlock, listAchievements, showAchievementNotification, showAchievementsPanel }
