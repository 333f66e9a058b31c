package com.netflix.games.progression.stats

/** A failed stats request; [a] is the error code handed back to the game. */
class StatsException(@JvmField val a: Int, cause: Throwable?) : Exception("stats error $a", cause)
