// Stand-in for the client event logging library's achievement error event.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.ErrorType

class AchievementError(
    val actionType: AchievementActionType?,
    val value: Long,
    val status: String?,
    val ids: Array<String>?,
    val start: Long,
    val end: Long,
    val extra: Any?,
    val errorType: ErrorType?,
    val errorDetails: ErrorDetails?,
    val sessionId: String?,
)
