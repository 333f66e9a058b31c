package app.network.session

/** Counts connect requests within a window of [windowMs] milliseconds that starts at [windowStart]. */
class RateLimiter(@JvmField val windowMs: Long) {
    @JvmField var count = 0
    @JvmField var windowStart = 0L
}
