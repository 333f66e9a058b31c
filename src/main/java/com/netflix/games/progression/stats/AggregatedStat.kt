package com.netflix.games.progression.stats

/** A stat's value summed over every submission of the player. */
data class AggregatedStat(val name: String, val value: Long)
