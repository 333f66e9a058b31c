package com.netflix.games.progression.achievements.db

import achievements.data.AchievementDao
import androidx.room.RoomDatabase

/** The achievements database of every profile; its Room code is AchievementDatabase_Impl. */
abstract class AchievementDatabase : RoomDatabase() {
    abstract fun achievementDao(): AchievementDao
}
