// Stand-in for the client event logging library's achievement cache summary.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.game.AchievementDbRecord

class SummarizeAchievementsCache(val records: Array<AchievementDbRecord>, val sessionId: String?)
