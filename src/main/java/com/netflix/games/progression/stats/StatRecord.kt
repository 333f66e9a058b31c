package com.netflix.games.progression.stats

/** A stat value that the game submits. */
data class StatRecord(val name: String, val value: Int)
