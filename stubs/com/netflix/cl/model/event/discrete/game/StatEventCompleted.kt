// Stand-in for the client event logging library's stat end event.
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService

data class StatEventCompleted(val stat: StatItem?, val service: StatsService?, val retries: Long, val responseCode: String?, val sessionId: String?)
