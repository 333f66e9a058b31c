// Stand-in for the client event logging library's delayed achievement event.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata

class AchievementDelayedDelivery(
    val delay: Long,
    val name: String?,
    val ids: Array<String>?,
    val actionType: AchievementActionType?,
    val metadata: AchievementMetadata?,
    val extra: Any?,
    val sessionId: String?,
)
