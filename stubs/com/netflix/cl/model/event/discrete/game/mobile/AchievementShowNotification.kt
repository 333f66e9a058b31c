// Stand-in for the client event logging library's achievement notification event.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource

class AchievementShowNotification(
    val source: NotificationSource?,
    val ids: Array<String>?,
    val actionType: AchievementActionType?,
    val metadata: AchievementMetadata?,
    val extra: Any?,
    val sessionId: String?,
)
