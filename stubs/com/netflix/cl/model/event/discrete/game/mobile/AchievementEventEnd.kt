// Stand-in for the client event logging library's achievement end event.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata

class AchievementEventEnd(
    val success: Boolean,
    val value: Long,
    val status: String?,
    val ids: Array<String>?,
    val actionType: AchievementActionType?,
    val metadata: AchievementMetadata?,
    val extra: Any?,
    val sessionId: String?,
)
