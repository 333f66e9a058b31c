// Stand-in for the client event logging library's stored-achievement record.
package com.netflix.cl.model.game

data class AchievementDbRecord(
    val completed: Boolean,
    val completedTime: Long,
    val id: String?,
    val progress: Long,
    val inactive: Boolean,
    val startTime: Long,
    val started: Boolean,
    val name: String?,
    val claimed: Boolean,
)
