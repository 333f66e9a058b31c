// Stand-in for the client event logging library's stats calls.
package com.netflix.cl.model.game

enum class StatsService { submitStat, submitStatNow, fetchAggregatedStat }
