package com.netflix.games.progression.stats.db

/**
 * One queued stat submission: [a] its id (also the idempotency key), [b] the profile guid, [c] the
 * stat name, [d] the value, [e] when it was queued, [f] the attempts so far and [g] the time of the
 * last attempt (0 when none), both times from the elapsed-realtime clock.
 */
data class Stat(
    val a: String,
    val b: String,
    val c: String,
    val d: Int,
    val e: Long,
    val f: Int,
    val g: Long,
)
